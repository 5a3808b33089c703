/*
 * Applies a tapped age rating to the view model's state after logging it; each list row click in
 * PickAgeRatingFragment calls it.
 */
package cz.obvano.profile.ui.pickAgeRating

import app.core.AppLogger
import cz.obvano.domain.model.AgeRating
import kotlinx.coroutines.flow.update

class AgeRatingSelectionHandler(private val fragment: PickAgeRatingFragment) : (AgeRating) -> Unit {
    override fun invoke(item: AgeRating) {
        val viewModel = fragment.viewModel
        AppLogger.debug("updateSelection, ageRating: $item")
        // Continue is only enabled once the selection differs from the initial rating
        viewModel.mutableState.update { state ->
            val slug = item.slug
            // Built only from the passed state, since update can rerun this lambda when the state
            // changes concurrently.
            state.copy(selectedSlug = slug, isContinueEnabled = slug != viewModel.initialSlug)
        }
    }
}
