/*
 * Reports the adapter's item count and the first loaded StripItem's affiliation to the load
 * listener, when one is set.
 */
package cz.obvano.core.adapters

import common.StripLoadedInfo
import cz.obvano.domain.model.StripItem

internal fun GenresAdapter.GenresItemSuspendLambda() {
    onLoadedListener?.let { listener ->
        val count = itemCount
        val item = snapshot().items.firstOrNull() as? StripItem
        listener(StripLoadedInfo(count, item?.affiliation))
    }
}
