/*
 * Reacts to a tap on a strip card inside a detail fragment. It picks a navigation destination from
 * the item's type and passes the card as the shared transition view. Before navigating to a bonus,
 * it caches the current video and show detail together with the item in bonusStore, so the bonus
 * screen has its context. Series, movie and episode taps clear that store instead. Taps on any
 * other type do nothing.
 */
package app.core

import com.google.android.material.card.MaterialCardView
import app.core.NavigationEvents.Destination
import app.core.TypedDetailFragment as AbstractDetailFragment
import cz.obvano.domain.model.ContentWithBonus
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType

/**
 * Invoked with the tapped item and its card. It acts only through the fragment's viewModel.
 */
class StripClickHandler(private val fragment: AbstractDetailFragment<*>) : BinaryFunction<StripItem, MaterialCardView, Unit> {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        when (item.type) {
            StripType.BONUS -> with(fragment) {
                // When the current detail value is null, it falls back to the one already cached.
                // For example, opening a bonus from a bonus screen with no videoDetail keeps the
                // earlier video.
                viewModel.bonusStore.saveToCache(
                    ContentWithBonus(
                        viewModel.videoDetail.value ?: viewModel.bonusStore.cache.value?.videoDetail,
                        viewModel.showDetail.value ?: viewModel.bonusStore.cache.value?.showDetail,
                        item
                    )
                )
                // The final positional argument is passed as null.
                viewModel.navigateToGraph(
                    Destination.BonusDetail2(
                        itemId = item.itemId,
                        transitionView = card,
                        type = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playId = item.playId,
                        null
                    )
                )
            }
            StripType.SERIES -> with(fragment) {
                // Clearing here keeps a bonus context from an earlier tap from leaking into the
                // series screen.
                viewModel.bonusStore.clear()
                viewModel.navigateToGraph(
                    Destination.ShowDetail2(
                        itemId = item.itemId,
                        transitionView = card,
                        type = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playSource = "TODO playSource",
                        playId = item.playId
                    )
                )
            }
            // Movies and episodes go to the same video destination. Only this branch passes
            // showId.
            StripType.MOVIE,
            StripType.EPISODE -> with(fragment) {
                viewModel.bonusStore.clear()
                viewModel.navigateToGraph(
                    Destination.VideoDetail2(
                        itemId = item.itemId,
                        transitionView = card,
                        type = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playSource = "TODO playSource",
                        playId = item.playId,
                        showId = item.showId
                    )
                )
            }
            else -> {}
        }
    }
}
