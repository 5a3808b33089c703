/*
 * Navigation action from a show detail to the ordering sheet; toBundle parcels the options and the
 * current choice under the keys items and selectedItem.
 */
package app.core

import android.os.Bundle
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.EpisodeOrderingWrapper

/**
 * From a show detail to the episode ordering sheet.
 */
data class EpisodeOrderingDirections(val items: EpisodeOrderingWrapper, val selectedItem: EpisodeOrdering) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_sort_by_time

    override fun toBundle(): Bundle = Bundle().apply {
        putParcelable("items", items)
        putParcelable("selectedItem", selectedItem)
    }
}
