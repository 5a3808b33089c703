package app.core

import app.core.RatingDialogPhase as RatingState

/**
 * UI state of the rating screen.
 */
data class RatingUiState(
    val ratingState: RatingState = enumValues<RatingState>().first(),
    val problems: List<RatingOption> = emptyList(),
    val selectedRating: Int = 5
) {
    /** The stars chosen, as the dialog reads them. */
    val rating: Int get() = selectedRating
}
