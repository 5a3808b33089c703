package app.core

/**
 * Builds an ApiResponse: a success carrying its data, or an error carrying what failed.
 */
object ApiResponses {
    @JvmStatic
    fun <T> success(data: T? = null): ApiResponse<T> = ApiResponse(ApiResult.Success, data)

    @JvmStatic
    fun <T> failure(error: ErrorInfo): ApiResponse<T> = ApiResponse(ApiResult.Error, null, error)
}
