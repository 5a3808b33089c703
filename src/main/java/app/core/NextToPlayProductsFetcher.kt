/*
 * A no-argument callable that fetches the products that follow one product. It sends a GET request
 * with the session headers plus a JSON Accept header, rejects any status outside 2xx, and parses
 * the body into a NextToPlayProductsResult.
 */
package app.core

import com.evnorix.ottplayer.cra.model.NextToPlayProductsResult

class NextToPlayProductsFetcher(
    val playerApi: PlayerApi,
    val endpointUrl: String,
    val token: String?,
    val sessionId: String?,
    val deviceId: String?,
    val locale: String?,
    val productId: String
) : () -> NextToPlayProductsResult {

    override fun invoke(): NextToPlayProductsResult {
        val paramsProductId = productId

        // For productId "42", the path ends with "/products/id-42/next".
        val urlPlus = "$endpointUrl/products/id-$paramsProductId/next"

        val headersList = playerApi.http.buildHeaders(token, sessionId, deviceId, locale)
        headersList.add(Pair("Accept", "application/json"))

        val connection = HttpConnectionFactory.openRetryingConnection(urlPlus, headersList, "GET", null)

        val code = connection.responseCode
        // A 304 or 404, for example, throws the error that HttpErrorFactory builds from the
        // connection.
        if (code !in 200..299) throw HttpErrorFactory.create(connection)

        val result = if (NextToPlayProductsResult::class == String::class) {
            IoUtils.readString(connection.inputStream) as NextToPlayProductsResult
        } else {
            // If parsing returns null, an IllegalArgumentException is thrown instead of a null
            // result.
            DurationJson.fromJsonStream(connection.inputStream, NextToPlayProductsResult::class)
                ?: throw IllegalArgumentException("Result is null")
        }

        return result
    }
}
