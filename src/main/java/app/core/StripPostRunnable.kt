package app.core

import androidx.recyclerview.widget.RecyclerView
import cz.obvano.R
import cz.obvano.core.adapters.PageLayoutAdapter

/**
 * Posted 50 ms after a strip row is bound, once its inner adapter is set: gives the row's inner
 * list back the scroll position saved for that row (the banner and portrait cases of the shared
 * dispatch runnable, 18 and 19; the large, genres and channels rows alike). [inner] is the row's
 * inner adapter where the caller passes it.
 */
class StripPostRunnable(
    private val type: Int,
    private val adapter: PageLayoutAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val inner: RecyclerView.Adapter<*>? = null,
) : Runnable {
    override fun run() {
        val listId = when (holder) {
            is PageLayoutAdapter.BannerStripViewHolder -> R.id.banner_strip_rv
            is PageLayoutAdapter.PortraitStripViewHolder -> R.id.strip_rv
            is PageLayoutAdapter.LargeStripViewHolder -> R.id.large_strip_rv
            is PageLayoutAdapter.GenresStripViewHolder -> R.id.genres_strip_rv
            is PageLayoutAdapter.ChannelsStripViewHolder -> R.id.channels_strip_rv
            else -> return
        }
        adapter.restoreScrollState(holder.absoluteAdapterPosition, holder, listId)
    }
}

typealias LargeStripPostRunnable = StripPostRunnable
typealias GenresStripPostRunnable = StripPostRunnable
typealias ChannelsStripPostRunnable = StripPostRunnable
