/*
 * Yields first, first+step and so on up to last, and yields nothing when step points away from
 * last.
 */
package app.core

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    val last: Int,
    val step: Int
) : IntIterator() {
    var hasNextValue = if (step > 0) first <= last else first >= last
    var nextValue = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val current = nextValue
        // last is returned once, and then the iterator ends; for example, first 0, last 4 and step
        // 2 give 0, 2, 4.
        if (current == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue = current + step
        }
        return current
    }
}
