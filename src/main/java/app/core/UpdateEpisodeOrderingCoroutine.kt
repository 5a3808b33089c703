/*
 * A suspend block that emits one EpisodeOrdering into the view model's episodeOrderingFlow and
 * completes once that emit returns.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import cz.obvano.domain.model.EpisodeOrdering
import kotlinx.coroutines.CoroutineScope

class UpdateEpisodeOrderingCoroutine(
    val viewModel: AbstractDetailViewModel,
    val ordering: EpisodeOrdering
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.episodeOrderingFlow.emit(ordering)
    }
}
