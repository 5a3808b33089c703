package app.core

/**
 * The outcome of a backend call: success, error, unauthorized, or no result (not found). The
 * outcomes are reached both as ApiResult.Success and as ApiResult.ApiResultSuccess (and the top
 * level ApiResultSuccess), all the same instance.
 */
sealed class ApiResult<out T> {
    sealed class Success : ApiResult<Nothing>()

    open class ApiResultSuccess private constructor() : Success() {
        companion object : ApiResultSuccess()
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
        val Success: Success = ApiResultSuccess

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
