package app.core

import androidx.recyclerview.widget.DiffUtil

// Items are never reported as equal, so every submitted list rebinds all rows.
class ItemDiffCallback : DiffUtil.ItemCallback<Strip2>() {
    /**
     * Returning false makes DiffUtil treat every row as a removed and reinserted item.
     */
    override fun areItemsTheSame(oldItem: Strip2, newItem: Strip2): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Strip2, newItem: Strip2): Boolean {
        return false
    }
}
