/*
 * Iterates a ViewGroup's children by index, reading childCount again on each hasNext call. remove
 * deletes the child that next last returned and steps the index back, so the following child is
 * not skipped. Calling remove before next would remove at index minus one.
 */
package app.core

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup): MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next() = group.getChildAt(index++)
        ?: throw IndexOutOfBoundsException()

    override fun remove() {
        index--
        group.removeViewAt(index)
    }
}
