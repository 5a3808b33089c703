package app.core

import java.net.URL

/**
 * A plain HTTP request: target URL, headers, content type and an optional body.
 */
open class WebRequest(
    val url: URL,
    val header: MutableMap<String, String>,
    val contentType: String,
    val body: ByteArray?
)
