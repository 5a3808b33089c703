// Stand-in for the Mux Data SDK's HTTP response (com.mux.android.http), which no registry serves:
// what BackoffHttpClient (the SDK's client with backoff) gets back.
package com.mux.android.http

/** The answer to a [Request]: its status, headers and body bytes (null when the server sent none). */
data class Response(
    val originalRequest: Request,
    val status: Status,
    val headers: Map<String, List<String>>,
    val body: ByteArray?,
) {
    data class Status(val code: Int, val message: String)
}
