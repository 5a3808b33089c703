package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/** A title in the detail's strips (similar, episodes, bonuses): opens its own detail. */
class SimilarItemClickListener(private val fragment: AbstractDetailFragment) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        val destination = when (item.type) {
            StripType.SERIES -> NavigationEvents.Destination.ShowDetail2(item.itemId, null, item.type, item.drupalId, "TODO playSource", item.playId)
            StripType.BONUS -> NavigationEvents.Destination.BonusDetail(item.itemId, null, item.type, item.drupalId, playId = item.playId)
            else -> NavigationEvents.Destination.VideoDetail2(item.itemId, null, item.type, item.drupalId, "TODO playSource", item.playId, showId = item.showId)
        }
        fragment.lifecycleScope.launch { fragment.viewModel.navigation.emitDestination(destination, null) }
    }
}
