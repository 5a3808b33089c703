/*
 * Each click is matched on item type to a navigation destination in the fragment's view model, and
 * the clicked card is passed along with every destination. The view model's content state holder
 * is the shared state. It is cleared before video and show navigation, while the bonus branch
 * writes a ContentWithBonus to it before calling navigateToGraph.
 */
package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.ContentWithBonus
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType

/**
 * Handles a click on a strip item in the detail screen: stores the bonus context where needed
 * and navigates to the detail of the clicked item.
 */
class StripClickAction2(
    private val fragment: AbstractDetailFragment,
) : (StripItem, MaterialCardView) -> Unit {

    override fun invoke(item: StripItem, card: MaterialCardView) {
        // Types other than EPISODE, MOVIE, SERIES and BONUS fall through to a no-op.
        when (item.type) {

            // Episodes and movies share one destination: itemId becomes the video id, and the
            // item's playId and showId are forwarded.
            StripType.EPISODE, StripType.MOVIE -> {
                fragment.viewModel.contentStateHolder.clear()

                fragment.viewModel.navigateToGraph(
                    NavigationEvents.Destination.VideoDetail2(
                        videoId = item.itemId,
                        cardView = card,
                        stripType = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playSource = "TODO playSource",
                        playId = item.playId,
                        showId = item.showId
                    )
                )
            }

            // For a series, itemId itself is the show id.
            StripType.SERIES -> {
                fragment.viewModel.contentStateHolder.clear()

                fragment.viewModel.navigateToGraph(
                    NavigationEvents.Destination.ShowDetail2(
                        showId = item.itemId,
                        cardView = card,
                        stripType = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playSource = "TODO playSource",
                        playId = item.playId,
                    )
                )
            }

            StripType.BONUS -> {
                // Video detail is the live value, else the cached bonus context's original. Show
                // detail tries the live show, then the cached original show, then the live video's
                // show. Example: with no live show and an empty cache on a video screen, the
                // video's showDetail is stored.
                fragment.viewModel.contentStateHolder.saveToCache(

                    ContentWithBonus(

                        videoDetail = fragment.viewModel.videoDetail.value
                            ?: fragment.viewModel.contentStateHolder.bonusFlow.value?.originalVideoDetail,

                        showDetail = fragment.viewModel.showDetail.value
                            ?: fragment.viewModel.contentStateHolder.bonusFlow.value?.originalShowDetail
                            ?: fragment.viewModel.videoDetail.value?.showDetail,

                        bonusDetail = item
                    )
                )

                // The bonus destination gets the item's playId as playSource and takes no playId
                // or showId.
                fragment.viewModel.navigateToGraph(
                    NavigationEvents.Destination.BonusDetail2(
                        bonusId = item.itemId,
                        cardView = card,
                        stripType = item.type,
                        drupalId = item.additionals?.programDrupalId,
                        playSource = item.playId,
                    )
                )
            }

            else -> {}
        }
    }
}
