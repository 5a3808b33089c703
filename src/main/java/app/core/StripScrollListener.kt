/*
 * Tracks horizontal scrolling of one strip. Each scroll event adds dx to a running total and calls
 * the adapter's onReady when there is any movement. When scrolling settles, it saves the holder's
 * state and, if the net horizontal offset is nonzero, reports a strip-open event, then clears the
 * total.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.domain.model.Strip

class StripScrollListener(private val adapter: PageLayoutAdapter, private val viewHolder: RecyclerView.ViewHolder, private val strip: Strip, private val stripOrder: Int, private val shelfPosition: Int) : RecyclerView.OnScrollListener() {
    /**
     * Net horizontal pixels since the last report. Scrolling back can bring it to zero.
     */
    private var totalDx = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The state is saved on every idle, even when there was no net movement.
            adapter.saveStripState(viewHolder)
            if (totalDx != 0) {
                // The strip is copied with its title replaced by the adapter's attribute for this
                // strip id, which may be null.
                val title = adapter.attributes[strip.stripId] as String?
                val updatedStrip = Strip(
                    strip.stripId, strip.slug, strip.title, strip.target, strip.layoutType, strip.perex,
                    strip.topLineColorStart, strip.topLineColorEnd, strip.backgroundColorStart, strip.backgroundColorEnd,
                    strip.bottomLineColorStart, strip.bottomLineColorEnd, title, strip.apiDataSource,
                    strip.recombeeDataSource, strip.editorialDataSource, strip.technicalDataSource, strip.infoMessage,
                    strip.itemSource, strip.isHideWhenEmpty, strip.staticItem
                )
                // The sign gives the direction. For example, +120 then -40 totals 80 and is
                // reported as true, while +50 then -50 reports nothing.
                adapter.lazySpacing.value.trackStripOpen(updatedStrip, totalDx > 0, stripOrder, shelfPosition, "strip")
                totalDx = 0
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx != 0 || dy != 0) {
            // This also fires for purely vertical movement.
            adapter.onReady?.invoke()
        }
        totalDx += dx
    }
}
