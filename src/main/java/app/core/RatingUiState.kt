package app.core

/**
 * UI state of the rating screen.
 */
data class RatingUiState(
    val ratingState: RatingState = enumValues<RatingState>().first(),
    val problems: List<RatingOption> = emptyList(),
    val selectedRating: Int = 5
)
