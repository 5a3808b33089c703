package app.core

/** An HTTP reply with an error status that the caller did not handle. */
class HttpException(val response: okhttp3.Response) :
    RuntimeException("HTTP ${response.code} ${response.message}") {
    val code: Int
        get() = response.code
}
