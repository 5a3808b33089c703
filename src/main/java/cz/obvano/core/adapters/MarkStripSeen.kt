/*
 * When a strip's load result arrives, marks its id as expanded in the adapter's expandedStrips
 * map, whatever the result holds.
 */
package cz.obvano.core.adapters

import app.core.StripLoadResult
import cz.obvano.domain.model.Strip

internal class MarkStripSeen(private val adapter: PageLayoutAdapter, private val strip: Strip) : (StripLoadResult) -> Unit {
    override fun invoke(it: StripLoadResult) {
        adapter.expandedStrips[strip.stripId] = true
    }
}
