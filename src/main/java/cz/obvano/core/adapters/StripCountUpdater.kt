package cz.obvano.core.adapters

import app.core.PageLoadResult

import cz.obvano.domain.model.Strip

/**
 * Marks a strip as loaded and stores its value when the strip has items.
 */
class StripCountUpdater(private val pageAdapter: PageLayoutAdapter, private val strip: Strip) : (PageLoadResult) -> Unit {
    override fun invoke(result: PageLoadResult) {
        val (itemCount, textCount) = result
        // The strip is marked loaded even when the page came back empty.
        pageAdapter.expandedStrips[strip.stripId] = true
        // An empty page or null attribute leaves any previously stored attribute in place.
        if (itemCount > 0 && textCount != null) {
            pageAdapter.attributes[strip.stripId] = textCount
        }
    }
}
