/*
 * Tells DiffUtil how to compare strip list entries. Two StripItems are the same item when their
 * itemIds match, and have the same contents when they are equal. Two EmptyDisposable entries
 * always match, and a mixed pair never does. The object delegates both checks to its itemCallback,
 * so either one can be handed to an adapter with identical results.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.StripItem

object StripDiff : androidx.recyclerview.widget.DiffUtil.ItemCallback<StripListItem>() {
    val itemCallback = object: DiffUtil.ItemCallback<StripListItem>() {
        override fun areContentsTheSame(
                oldItem: StripListItem,
                newItem: StripListItem
        ): Boolean {
            return if (oldItem is StripItem && newItem is StripItem) {
                oldItem == newItem
            } else if (oldItem is EmptyDisposable && newItem is EmptyDisposable) {
                true
            } else {
                false
            }
        }

        override fun areItemsTheSame(
                oldItem: StripListItem,
                newItem: StripListItem
        ): Boolean {
            return if (oldItem is StripItem && newItem is StripItem) {
                // An item whose fields changed but whose itemId stayed the same is rebound in
                // place rather than removed and inserted.
                oldItem.itemId == newItem.itemId
            } else if (oldItem is EmptyDisposable && newItem is EmptyDisposable) {
                true
            } else {
                false
            }
        }
    }

    /** The object itself compares as [itemCallback] does, for the adapters that take it directly. */
    override fun areItemsTheSame(oldItem: StripListItem, newItem: StripListItem): Boolean =
        itemCallback.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: StripListItem, newItem: StripListItem): Boolean =
        itemCallback.areContentsTheSame(oldItem, newItem)
}
