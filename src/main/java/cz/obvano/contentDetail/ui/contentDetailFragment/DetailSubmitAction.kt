/*
 * Toggles favorite status for the fragment's loaded content detail. It tracks the detail first,
 * then launches either a remove or an add on the view model's background dispatcher. Nothing
 * happens when no detail is loaded.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DetailSubmitAction(
    private val fragment: AbstractDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.contentDetail?.let { detail ->
            fragment.viewModel.detailTracker.track(detail)

            // The favorite flag is read once, at invocation time. The launched coroutine does not
            // re-check it before running.
            if (fragment.viewModel.isFavoriteState.value) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                    viewModel.removeFromFavorites(detail)
                }
            } else {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                    viewModel.addToFavorites(detail)
                }
            }
        }
    }
}
