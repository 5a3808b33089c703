package app.core

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback2 : DiffUtil.ItemCallback<ListItem>() {
    /**
     * No old item is ever matched, so every update replaces all rows.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = false
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = false
}
