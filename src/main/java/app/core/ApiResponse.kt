package app.core

/**
 * A backend call's outcome with its data, or the error that stopped it. status, state and outcome
 * name the same result; errorData names the error; body names the data.
 */
data class ApiResponse<T>(
    val result: ApiResult<*>,
    val data: T? = null,
    val error: ErrorInfo? = null,
    /** The error's text (the PIN check keeps only this). */
    val message: String? = error?.message,
) {
    val status: ApiResult<*>
        get() = result

    val state: ApiResult<*>
        get() = result

    val outcome: ApiResult<*>
        get() = result

    val errorData: ErrorInfo?
        get() = error

    val body: T?
        get() = data

    val payload: T?
        get() = data
}
