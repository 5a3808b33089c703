/*
 * Handles a genre strip's load result: marks the strip expanded, keeps its label when it has
 * items, turns the arrow on or off, and sets the row's height and top margin.
 */
package cz.obvano.core.adapters

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import cz.obvano.core.R
import app.core.StripLoadResult
import app.core.dpToPx
import cz.obvano.domain.model.Strip

internal class StripArrowBinder(
    private val adapter: PageLayoutAdapter,
    private val strip: Strip,
    private val holder: PageLayoutAdapter.GenresStripViewHolder,
    private val position: Int
) : (StripLoadResult) -> Unit {
    override fun invoke(it: StripLoadResult) {
        // The result's index is read as the number of loaded carousel items.
        val carouselItemsCount = it.index

        val adTag = it.label
        adapter.expandedStrips[strip.stripId] = true
        if (carouselItemsCount > 0 && adTag != null) {
            // A label is kept only for a non-empty strip, so an empty result leaves any earlier
            // label in place.
            adapter.attributes[strip.stripId] = adTag
        }

        // Only a strip with items gets the arrow enabled; an empty one has it cleared and disabled.
        if (carouselItemsCount > 0) {
            holder.binding.arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_black_24, 0)
            holder.binding.arrowView.isEnabled = true
        } else {
            holder.binding.arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.arrowView.isEnabled = false
        }

        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only a strip flagged to hide when empty collapses to zero height; every other strip
            // wraps its content.
            height = if (carouselItemsCount == 0 && strip.isHideWhenEmpty) 0 else ViewGroup.LayoutParams.WRAP_CONTENT

            // For example, the first row with items gets 10dp and later rows get 28dp, while a
            // hidden empty row gets 0dp in any position.
            topMargin = when {
                position == 0 -> if (carouselItemsCount == 0 && strip.isHideWhenEmpty) 0.dpToPx else 10.dpToPx
                carouselItemsCount == 0 && strip.isHideWhenEmpty -> 0.dpToPx
                else -> 28.dpToPx
            }
        }
    }
}
