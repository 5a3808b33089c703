/*
 * Forwards each seasons list to setupSeasonsAndTabs with the bonus's celebrities (empty when null)
 * and its type. It also passes whether any bonuses exist (false when null or empty) and a constant
 * false.
 */
package cz.obvano.contentDetail.ui.bonusDetailFragment

import kotlinx.coroutines.flow.FlowCollector
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.Season

class StripItemsEmitter(private val fragment: BonusDetailFragment,private val detail: BonusDetail) : FlowCollector<List<Season>> {
    override suspend fun emit(value: List<Season>) {
        val celebrities = detail.celebrities ?: emptyList()
        fragment.setupSeasonsAndTabs(value, celebrities, detail.type, (detail.bonuses?.size ?: 0) > 0, false)
    }
}
