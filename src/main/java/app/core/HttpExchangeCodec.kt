/*
 * Declares the steps for writing an HTTP request and reading its response over a
 * NetworkConnection, plus cancelling the exchange.
 */
package app.core

interface HttpExchangeCodec {
    fun getConnection(): NetworkConnection
    fun createRequestBody(request: HttpRequest, contentLength: Long): BodySink
    fun writeRequestHeaders(request: HttpRequest)
    fun flushRequest()
    fun finishRequest()

    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder
    fun reportedContentLength(response: HttpResponse): Long
    fun openResponseBody(response: HttpResponse): ResponseSource

    fun cancel()
}
