/*
 * Holds a current PIN, a user profile and a resource that defaults to ApiResultNotFound.
 */
package app.core

import cz.obvano.domain.model.UserProfile

data class PinUiState(
    val resource: ApiResponse<Boolean> = ApiResponse(ApiResult.ApiResultNotFound),
    val currentPin: String? = null,
    val userProfile: UserProfile? = null
)
