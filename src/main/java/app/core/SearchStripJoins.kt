package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cz.obvano.domain.model.StripItem

// The members the search screen's strip and suggestion adapters call, under their names.

/** The small card width ([ResponsiveSizes.stripSmallWidth]) in the getter form the adapters call. */
fun ResponsiveSizes.getStripSmallWidth(): Int = stripSmallWidth

/**
 * A small strip card's impression as [StripAdapter] reports it: the strip's own id and span unless
 * the screen overrides them (the search results report the query and the result count).
 */
fun AnalyticsTracker2.trackStripImpression(
    item: StripItem,
    position: Int,
    viewType: Int,
    spanCount: Int,
    stripId: String?,
    spanOverride: Int?,
    stripIdOverride: String?,
) = trackStripImpression(item, position, viewType, spanOverride ?: spanCount, stripIdOverride ?: stripId)

/** A card of the item came into view. */
fun AnalyticsTracker2.onItemShown(itemId: String) =
    trackEvent(bundleOf("event" to "item_shown", "item_id" to itemId))

/** A view of [rootView] (or the root itself) with [id]. */
fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

/** The pull-to-refresh swipe direction tracking on the list ([attachScrollTracker]) in extension form. */
fun RecyclerView.attachScrollTracker() = attachScrollTracker(this)

/** A tap on a suggestion row chooses it; [kind] tells the adapters' click kinds apart. */
class SuggestionClickListener(
    private val kind: Int,
    private val adapter: SuggestionAdapter,
    private val item: SearchAutocomplete,
) : View.OnClickListener {
    override fun onClick(view: View) = adapter.onItemClick(item)
}
