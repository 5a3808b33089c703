package app.core

/**
 * The outcome of a backend call: success, error, unauthorized, or no result (not found). The
 * outcomes are reached both as ApiResult.Success and as ApiResult.ApiResultSuccess (and the top
 * level ApiResultSuccess), all the same instance.
 */
sealed class ApiResult<out T> {
    sealed class Success<out T> : ApiResult<T>()

    open class ApiResultSuccess<out T> private constructor() : Success<T>() {
        companion object : ApiResultSuccess<Nothing>()
    }

    sealed class Error : ApiResult<Nothing>()

    object ApiResultError : Error()

    sealed class Unauthorized : ApiResult<Nothing>()

    object ApiResultUnauthorized : Unauthorized()

    sealed class NoResult : ApiResult<Nothing>()

    sealed class NotFound : NoResult()

    object ApiResultNotFound : NotFound()

    companion object {
        @JvmField
        val Success: Success<Nothing> = ApiResultSuccess

        @JvmField
        val Error: Error = ApiResultError

        @JvmField
        val Unauthorized: Unauthorized = ApiResultUnauthorized

        @JvmField
        val NotFound: NotFound = ApiResultNotFound

        @JvmField
        val NoResult: NoResult = ApiResultNotFound

        @JvmStatic
        fun failure(): ApiResult<Nothing> = ApiResultError
    }
}
