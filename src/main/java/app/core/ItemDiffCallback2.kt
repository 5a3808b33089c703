/*
 * DiffUtil callback for ProfileItem lists; both checks return false, so every old and new pair
 * counts as different.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback2 : DiffUtil.ItemCallback<ProfileItem>() {
    override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean = false
    override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean = false
}
