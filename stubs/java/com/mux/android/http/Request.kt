// Stand-in for the Mux Data SDK's HTTP request (com.mux.android.http), which no registry serves:
// what BackoffHttpClient (the SDK's client with backoff) sends.
package com.mux.android.http

import java.net.URL

/** A request: method, address, headers and an optional body with its content type. */
data class Request(
    val method: String,
    val url: URL,
    val headers: Map<String, List<String>> = emptyMap(),
    val body: ByteArray? = null,
    val contentType: String? = null,
)
