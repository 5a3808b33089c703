package app.core

/** Builds the ApiResponse of a finished backend call. */
object ResultFactory {
    fun <E> success(data: E?): ApiResponse<E> = ApiResponse(ApiResult.Success, data)

    /** A success that carries no data and no error. */
    fun <E> empty(): ApiResponse<E> = ApiResponse(ApiResult.Success)

    /** The outcome of an HTTP error status: 401 is unauthorized, 404 not found, any other an error. */
    fun <E> fromHttpCode(code: Int): ApiResponse<E> = when (code) {
        401 -> ApiResponse(ApiResult.Unauthorized, null, ApiError.UnauthorizedError)
        404 -> ApiResponse(ApiResult.NotFound, null, ApiError.UnhandledError(code))
        else -> ApiResponse(ApiResult.Error, null, ApiError.UnhandledError(code))
    }

    /** A finished call's [data] as a success. */
    fun <E> wrap(data: E?): ApiResponse<E> = success(data)
}
