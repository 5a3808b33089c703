package app.core

import androidx.recyclerview.widget.DiffUtil

class StripItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Items match only when equal; contents are then compared by hash code.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.hashCode()==newItem.hashCode()
}
