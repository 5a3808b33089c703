/*
 * Sends a GET to the product's play endpoint with the session-token headers and Accept set to
 * JSON, then parses the body into ProductPlayerData. A status outside 200..299 becomes an
 * exception built by HttpErrorFactory, and a null parse result throws IllegalArgumentException.
 */
package app.core

import com.evnorix.ottplayer.cra.model.ProductPlayerData

internal class ProductPlayerFetcher(
    val  repository: PlayerApi,
    val  endpointUrl: String,
    val  playAccessToken: String,
    val  sessionToken: String?,
    val  productId: String,
) : LambdaBase(0), Function0<ProductPlayerData> {
    override fun invoke(): ProductPlayerData {
        // Example: endpointUrl "E", productId "42" and token "t" give
        // "E/products/id-42/play?playAccessToken=t". The parts are joined as they are, with no URL
        // encoding.
        val uri = endpointUrl + "/products/id-" + productId + "/play?playAccessToken=" + playAccessToken
        val headers = repository.http.buildHeaders(null, null, null, sessionToken)

        headers.add(Pair2("Accept", "application/json"))

        val openConnection = HttpConnectionFactory.openRetryingConnection(uri, headers, "GET", null)


        // Sprawdzenie kodu odpowiedzi
        when (openConnection.responseCode) {
            in 200..299 -> {
                // Odpowiedź sukcesu, nie rzucamy błędu
            }
            else -> {
                throw HttpErrorFactory.create(openConnection)
            }
        }

        // Parsowanie odpowiedzi
        val result = if (ProductPlayerData::class == String::class) {
            IoUtils.readString(openConnection.inputStream) as ProductPlayerData
        } else {
            val gson = DurationJson.gson
            DurationJson.fromJsonStream(
                openConnection.inputStream,
                ProductPlayerData::class
            ) ?: throw IllegalArgumentException("Result is null")
        }

        return result
    }
}
