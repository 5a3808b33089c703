/*
 * Holds the timing, HTTPS flag and headers of a cached HTTP response, built either from a live
 * Response or by parsing lines from a LineSource. writeTo emits the same line layout that the
 * parsing constructor reads: sent millis, received millis, HTTPS flag, header count, then one
 * "name: value" line per header.
 */
package app.core

import retrofit2.Response

internal class CachedResponseMetadata {

    /**
     * Both lazy values read from headers on first access without synchronisation, so concurrent
     * first reads may each compute the value.
     */
    val contentType: String? by lazy(LazyThreadSafetyMode.NONE) { headers["Content-Type"] }
    val cacheControl: String? by lazy(LazyThreadSafetyMode.NONE) { headers["Cache-Control"] }

    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isHttps: Boolean
    val headers: HeaderList

    constructor(source: LineSource) {
        val line = source.readUtf8Line()
        val requestLine = line
        sentRequestMillis = requestLine.toLong()
        receivedResponseMillis = source.readUtf8Line().toLong()
        // Any positive number reads as HTTPS; writeTo only ever writes 1 or 0.
        isHttps = source.readUtf8Line().toInt() > 0
        val varyHeadersBuilder = source.readUtf8Line().toInt().let { headerSize ->
            val builder = HeaderList.Builder()
            for (i in 0 until headerSize) {
                val headerLine = source.readUtf8Line()
                val index = headerLine.indexOf(':')
                // A header line without a colon stops parsing with IllegalArgumentException.
                require(index != -1) { "Unexpected header: $headerLine" }
                builder.add(headerLine.substring(0, index).trim(), headerLine.substring(index + 1))
            }
            builder
        }
        headers = varyHeadersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // A response counts as HTTPS when it has a TLS handshake.
        isHttps = response.handshake != null
        headers = response.headers
    }

    fun writeTo(sink: BufferedByteSink) {
        sink.writeDecimalLong(sentRequestMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(if (isHttps) 1L else 0L)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong((headers.namesAndValues.size / 2).toLong())
        sink.writeByte('\n'.code)

        // Names and values are stored interleaved, so there are half as many headers as entries.
        for (index in 0 until headers.namesAndValues.size / 2) {
            sink.writeUtf8(headers.name(index))
            sink.writeUtf8(": ")
            sink.writeUtf8(headers.value(index))
            sink.writeByte('\n'.code)
        }
    }
}
