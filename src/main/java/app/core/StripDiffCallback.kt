package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.Strip

/**
 * Strips of a page are the same strip by id, and unchanged only as the same object: a page loaded again (a pull to
 * refresh, a filter) rebinds its rows, so they load their items anew.
 */
class StripDiffCallback : DiffUtil.ItemCallback<Strip>() {
    override fun areItemsTheSame(oldItem: Strip, newItem: Strip): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Strip, newItem: Strip): Boolean = oldItem === newItem
}
