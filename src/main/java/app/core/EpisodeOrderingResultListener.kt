/*
 * Handles a fragment result that carries the chosen episode ordering by starting the view model's
 * update in its own scope and updating the sort label.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.EpisodeOrdering
import kotlinx.coroutines.launch

class EpisodeOrderingResultListener(val fragment: AbstractDetailFragment) :
    Function2<String, Bundle, Unit> {
    /**
     * The result key is ignored; a missing value, or one that is not an EpisodeOrdering, makes
     * this a no-op.
     */
    override fun invoke(key: String, bundle: Bundle) {
        (bundle.getParcelable<Parcelable>(
            "result_selected_sort_item"
        ) as? EpisodeOrdering)?.let { episodeOrdering ->
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.dispatcher()) {
                UpdateEpisodeOrderingCoroutine(viewModel, episodeOrdering)(this)
            }
            // The label is set without waiting for the launched update to finish.
            fragment.setSortLabel(episodeOrdering.type)
        }
    }
}
