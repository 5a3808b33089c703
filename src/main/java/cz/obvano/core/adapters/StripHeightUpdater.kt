/*
 * Applies a banner strip's load result: keeps its label when it has items, collapses or wraps the
 * row, sets its top margin, then posts a follow-up action for the holder.
 */
package cz.obvano.core.adapters

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.core.StripLoadResult
import shared.StripPostAction
import app.core.dpToPx
import cz.obvano.domain.model.Strip

internal class StripHeightUpdater(
    private val adapter: PageLayoutAdapter,
    private val strip: Strip,
    private val holder: PageLayoutAdapter.BannerStripViewHolder,
    private val position: Int
) : (StripLoadResult) -> Unit {
    override fun invoke(it: StripLoadResult) {

        // The result's index is read as the number of loaded items.
        val stripItemsCount = it.index
        val adTag = it.label

        if (stripItemsCount > 0 && adTag != null) {
            adapter.attributes[strip.stripId] = adTag
        }

        val rootView = holder.binding.root

        // Collapse an empty strip that should be hidden, otherwise wrap its content
        rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = if (stripItemsCount == 0 && strip.isHideWhenEmpty) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = when {
                // The first row gets 14dp with items and other rows get 32dp, while a hidden empty
                // strip gets 0dp in any position.
                position == 0 -> if (stripItemsCount == 0 && strip.isHideWhenEmpty) 0.dpToPx else 14.dpToPx
                stripItemsCount == 0 && strip.isHideWhenEmpty -> 0.dpToPx
                else -> 32.dpToPx
            }
        }

        // Posting queues the action on the view so it runs after this handler returns and the new
        // layout params are set.
        rootView.post(StripPostAction(holder, stripItemsCount, 1, strip))
    }
}
