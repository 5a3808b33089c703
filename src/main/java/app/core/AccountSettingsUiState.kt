/*
 * Immutable snapshot of the account settings form: every field starts null or unset, resource
 * starts as ApiResultNotFound, and isAnyDataChanged defaults to false.
 */
package app.core

data class AccountSettingsUiState(
    val resource: ApiResponse<Unit> = ApiResponse(ApiResult.ApiResultNotFound),
    val gender: Gender? = null,
    val year: String? = null,
    val surname: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val city: String? = null,
    val phone: String? = null,
    val postalCode: String? = null,
    val education: EducationType? = null,
    val job: JobType? = null,
    val isAnyDataChanged: Boolean = false,
)
