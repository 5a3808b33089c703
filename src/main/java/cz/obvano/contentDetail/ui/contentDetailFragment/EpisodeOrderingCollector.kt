/*
 * Updates the fragment's sort label from the type of each emitted EpisodeOrdering. A null or other
 * value makes the cast throw.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.domain.model.EpisodeOrdering
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodeOrderingCollector(
    private val fragment: AbstractDetailFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val episodeOrdering = value as EpisodeOrdering
        fragment.setSortLabel(episodeOrdering.type)
    }
}
