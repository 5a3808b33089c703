/*
 * Fills the last-searched strip's view holder from a list of search events. The title and the
 * delete-all button show only when the list is non-empty. The item container is rebuilt with one
 * row per event, and each row's clicks go to listeners that hold the page adapter and that event.
 */
package cz.obvano.core.adapters

import android.view.View

import app.core.DeleteAllSearchesClickListener
import app.core.ResponsiveSizes.LayoutUtils
import app.core.SearchEvent
import app.core.SearchItemClickListener
import app.core.SearchItemDeleteClickListener
import app.core.getLayoutInflater

import cz.obvano.core.databinding.ItemLastSearchedBinding

/**
 * Job for binding last searched items.
 */
class LastSearchedBindJob(private val holder: PageLayoutAdapter.LastSearchedStripViewHolder, private val searchedItems: List<SearchEvent>, private val adapter: PageLayoutAdapter) {
    suspend fun run() {
        holder.binding.lastSearchedStripTitle.visibility = if (searchedItems.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.lastSearchedStripDeleteAll.visibility = if (searchedItems.isNotEmpty()) View.VISIBLE else View.GONE

        LayoutUtils.applyTabletPadding(holder.binding.root, 2)

        holder.binding.lastSearchedStripDeleteAll.setOnClickListener(DeleteAllSearchesClickListener(adapter, 0))
        // Clearing first keeps a rebound, recycled holder from collecting duplicate rows from
        // earlier binds.
        holder.binding.lastSearchedStripItems.removeAllViews()

        searchedItems.forEachIndexed { index, item ->
            val itemBinding = ItemLastSearchedBinding.inflate(holder.binding.root.getLayoutInflater(), null, false)
            itemBinding.lastSearchedText.text = item.query
            itemBinding.lastSearchedDelete.setOnClickListener(SearchItemDeleteClickListener(0, adapter, item))
            itemBinding.root.setOnClickListener(SearchItemClickListener(0, adapter, item))
            // The divider is shown under every item except the last one
            itemBinding.divider.visibility = if (index != searchedItems.size - 1) View.VISIBLE else View.GONE
            holder.binding.lastSearchedStripItems.addView(itemBinding.root)
        }
    }
}
