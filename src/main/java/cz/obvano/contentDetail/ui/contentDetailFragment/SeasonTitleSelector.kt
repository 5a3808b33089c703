/*
 * Returns the id of the season at seasonIndex, or null when that index falls outside the list.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.Season

class SeasonTitleSelector {

    suspend fun invoke(seasons: List<Season>, seasonIndex: Int, ordering: EpisodeOrdering): String? {
        return seasons.getOrNull(seasonIndex)?.id
    }
}
