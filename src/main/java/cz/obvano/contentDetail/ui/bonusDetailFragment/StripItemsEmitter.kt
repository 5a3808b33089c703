package cz.obvano.contentDetail.ui.bonusDetailFragment

import app.core.ValueEmitter
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.StripItem

class StripItemsEmitter(private val fragment: BonusDetailFragment,private val detail: BonusDetail) : ValueEmitter<List<StripItem>> {
    override suspend fun emit(value: List<StripItem>) {
        val celebrities = detail.celebrities ?: emptyList()
        // Null celebrities become an empty list, and a null bonus list counts as no bonuses.
        fragment.setupSeasonsAndTabs(value, celebrities, detail.type, (detail.bonuses?.size ?: 0) > 0, false)
    }
}
