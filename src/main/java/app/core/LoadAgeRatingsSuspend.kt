/*
 * Refreshes the age-rating screen state. It sets a response before calling the repository, then
 * maps the fetch status to a response and stores the returned ratings.
 */
package app.core

import kotlinx.coroutines.flow.update

internal suspend fun loadAgeRatings(viewModel: AgeRatingViewModel) {
    viewModel.state.update { it.copy(response = ApiResponse(ApiResult.Unauthorized)) }
    val result = viewModel.repository.fetch()
    // When the result carries no data, ratings become an empty list, never null.
    viewModel.state.update {
        it.copy(
            response = when (result.result) {
                is ApiResult.Success -> ApiResponse(ApiResult.Success, Unit)
                is ApiResult.Error -> ApiResponse(ApiResult.Error, null, result.error)
                is ApiResult.Unauthorized -> ApiResponse(ApiResult.Unauthorized)
                is ApiResult.NotFound -> ApiResponse(ApiResult.NotFound)
            },
            ratings = result.data ?: emptyList()
        )
    }
}
