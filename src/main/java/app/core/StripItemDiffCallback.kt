/*
 * Item callback for list diffing: items match by equality, and contents count as unchanged when
 * hash codes are equal.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class StripItemDiffCallback<T : ListItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.hashCode()==newItem.hashCode()
}
