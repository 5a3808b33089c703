/*
 * Submits the given placeholder items as static paging data, but only while the adapter's
 * itemSource is PLACEHOLDER.
 */
package cz.obvano.core.adapters

import androidx.paging.PagingData
import common.ViewHolderPlaceholder

internal fun SmallStripAdapter.SmallStripCollectorLambda(items: List<ViewHolderPlaceholder>) {
    if (itemSource == ItemSource.PLACEHOLDER)
        submitData(lifecycle, PagingData.from<app.core.EmptyMarker2>(items))
}
