package cz.obvano.core.adapters

import android.view.ViewGroup
import app.core.DrawableRes
import app.core.StripLoadResult
import app.core.StripVisibilityUpdater
import app.core.dpToPx
import cz.obvano.domain.model.Strip

/**
 * Handles one strip's load result. It records the strip as loaded, stores its label, sets the
 * arrow and collapses empty strips.
 */
class StripLoadedHandler(
    private val position: Int,
    val holder: PageLayoutAdapter.PortraitStripViewHolder,
    val adapter: PageLayoutAdapter,
    val strip: Strip
) : (StripLoadResult) -> Unit {
    override operator fun invoke(result: StripLoadResult) {
        val (itemCount, stripLabel) = result
        // The strip counts as loaded even when empty. An empty result or a null label leaves any
        // stored label unchanged.
        adapter.loadedStrips[strip.stripId] = true
        if (itemCount > 0 && stripLabel != null) {
            adapter.stripLabels[strip.stripId] = stripLabel
        }
        // Nastavíme šipku podle toho, zda má strip obsah
        holder.binding.stripTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (itemCount > 0) DrawableRes.ic_arrow_right_black_24 else 0, 0)

        // Nastavíme výšku podle hideWhenEmpty logiky
        // Nastavíme layout parametry
        val root = holder.binding.root
        // The root must use MarginLayoutParams, otherwise this cast throws.
        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // An empty strip with hideWhenEmpty gets zero height and zero top margin. Otherwise
            // the first strip gets a 14dp top margin and every other strip gets 32dp.
            height = if (itemCount == 0 && strip.hideWhenEmpty) {
                0 // Skryj když je prázdný a hideWhenEmpty je true
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT // Jinak normální výška
            }
            topMargin = if (itemCount == 0 && strip.hideWhenEmpty) {
                0.dpToPx // Žádný margin pro prázdné stripy s hideWhenEmpty
            } else {
                if (position == 0) {
                    14.dpToPx // První strip má margin 14dp
                } else {
                    32.dpToPx // Normální margin pro všechny ostatní stripy
                }
            }
        }

        // Posting runs the visibility update after the new layout params have been applied.
        holder.binding.root.post(StripVisibilityUpdater(itemCount, holder, adapter, strip))
    }
}
