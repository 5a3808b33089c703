package app

import app.core.ApiResponse
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.AgeRatingSlug

/** The age-rating picker's state: the ratings offered, the one picked, whether it may be confirmed and the load's outcome. */
data class AgeRatingState(
    val selectedSlug: AgeRatingSlug? = null,
    val isContinueEnabled: Boolean = false,
    val ratings: List<AgeRating> = emptyList(),
    val response: ApiResponse<Unit>? = null,
)
