package app.core

import android.os.Bundle
import androidx.core.os.BundleCompat
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.EpisodeOrdering

/**
 * The ordering picked in the sort sheet (SortByTimeSelectionHandler's result, under the same key as
 * the request) becomes the detail's episode ordering.
 */
class SortResultListener(private val fragment: AbstractDetailFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val ordering = BundleCompat.getParcelable(result, requestKey, EpisodeOrdering::class.java) ?: return
        fragment.viewModel.episodeOrdering.tryEmit(ordering)
    }
}
