/*
 * Serves episode orderings through the fetcher's execute entry point. execute ignores its Unit
 * argument and delegates to a lazily filled cache of the repository's response.
 */
package app.core

import app.core.SuspendFetcher as StripLoader
import cz.obvano.domain.model.EpisodeOrdering

class EpisodeOrderingLoader(val repository: StripRepository) : StripLoader<List<EpisodeOrdering>>() {

    /**
     * Set on the first load and never reset, so whatever response that first fetch returned is
     * served for the life of this loader.
     */
    var flow: ApiResponse<List<EpisodeOrdering>>? = null

    override suspend fun execute(unit: Unit): ApiResponse<List<EpisodeOrdering>> {
        return loadEpisodeOrderings()
    }

    // Loads the orderings once and reuses the cached response afterwards
    suspend fun loadEpisodeOrderings(): ApiResponse<List<EpisodeOrdering>> {
        if (flow == null) {
            flow = repository.getEpgFlow()
        }
        return flow!!
    }
}
