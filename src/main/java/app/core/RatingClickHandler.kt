/*
 * Handles a click on a rating item in a detail fragment. It launches coroutines in the view
 * model's scope on its io dispatcher, and the item's user rating decides which ones run.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.IContentDetail

class RatingClickHandler(
    val fragment: AbstractDetailFragment,
    val detail: IContentDetail
) : (RatingItem) -> Unit {

    override fun invoke(item: RatingItem) {
        when (item.userRating) {
            UserRating.POSITIVE, UserRating.NEGATIVE -> {
                // Tracking runs synchronously, before either launch. The boolean is true only for
                // POSITIVE.
                fragment.viewModel.analytics.trackToggle(item.userRating == UserRating.POSITIVE, detail)

                val ratingViewModel = fragment.viewModel
                val positive = item.userRating == UserRating.POSITIVE
                // The slug identifies the content when it is present, and the id otherwise. For
                // example, a detail with a null slug and id 42 is submitted under 42.
                val vdmId = detail.slug ?: detail.id
                // The submit and record launches are separate coroutines, so they may finish in
                // either order.
                CommonExtensions.launch(
                    ScopeExtensions.viewModelScope(ratingViewModel),
                    ratingViewModel.dispatchers.io(),
                    null,
                    SubmitRatingCoroutine(ratingViewModel, vdmId, null, positive),
                    2
                )
                val recordViewModel = fragment.viewModel
                CommonExtensions.launch(
                    ScopeExtensions.viewModelScope(recordViewModel),
                    recordViewModel.dispatchers.io(),
                    null,
                    RecordRatingValueCoroutine(
                        recordViewModel,
                        fragment.sharedModel.contentId,
                        detail,
                        item.userRating.rating,
                        null
                    ),
                    2
                )
            }
            // An unrated item clears the rating and refreshes the content instead, again as two
            // launches with no order between them. The refresh uses the shared model's content id,
            // not the slug-or-id key.
            UserRating.UNRATED -> {
                val ratingViewModel = fragment.viewModel
                val vdmId = detail.slug ?: detail.id
                CommonExtensions.launch(
                    ScopeExtensions.viewModelScope(ratingViewModel),
                    ratingViewModel.dispatchers.io(),
                    null,
                    ClearRatingCoroutine(ratingViewModel, vdmId, null),
                    2
                )
                val refreshViewModel = fragment.viewModel
                CommonExtensions.launch(
                    ScopeExtensions.viewModelScope(refreshViewModel),
                    refreshViewModel.dispatchers.io(),
                    null,
                    RefreshContentCoroutine(refreshViewModel, fragment.sharedModel.contentId, detail, null),
                    2
                )
            }
        }
    }
}
