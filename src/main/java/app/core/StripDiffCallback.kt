package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.Strip

/** Strips of a page are the same strip by id, and unchanged when equal. */
class StripDiffCallback : DiffUtil.ItemCallback<Strip>() {
    override fun areItemsTheSame(oldItem: Strip, newItem: Strip): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Strip, newItem: Strip): Boolean = oldItem == newItem
}
