/*
 * Adapts two PaddedLists to DiffUtil. It reads items by position and treats identical instances as
 * the same before asking the item callback.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(val oldList: PaddedList<Any>, val newList: PaddedList<Any>, val callback: DiffUtil.ItemCallback<Any>, val oldSize: Int, val newSize: Int) : DiffUtil.Callback() {


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = this.run {
        val old = oldList.itemAt(oldItemPosition)
        val new = newList.itemAt(newItemPosition)
        if (old === new) return true
        return callback.areItemsTheSame(old, new)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = this.run {
        val old = oldList.itemAt(oldItemPosition)
        val new = newList.itemAt(newItemPosition)
        if (old === new) return true
        return callback.areContentsTheSame(old, new)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = this.run {
        val old = oldList.itemAt(oldItemPosition)
        val new = newList.itemAt(newItemPosition)
        // Identical instances yield the payload true. Any other pair yields null, meaning no
        // payload.
        if (old === new) return true
        null
    }

    /**
     * DiffUtil asks only for positions below these sizes, so they must fit what itemAt can return.
     */
    override fun getOldListSize(): Int = oldSize

    override fun getNewListSize(): Int = newSize
}
