/*
 * Fetches one product's detail when invoked: it builds the URL from endpoint and product id, sends
 * a GET with the client's headers plus a JSON Accept header, throws on any non-2xx status and
 * decodes the body into ProductData.
 */
package app.core

import com.evnorix.ottplayer.cra.model.ProductData

/**
 * Fetch detail jedné položky produktu.
 *
 * Vrací [ProductData].
 */
class ProductDetailFetcher(
    val client: PlayerApi,
    val endpointUrl: String,
    val authToken: String?,
    val deviceId: String?,
    val clientVersion: String?,
    val locale: String?,
    val productId: String,
) : () -> ProductData {
    override fun invoke(): ProductData {
        // For productId 42 the path ends in /products/id-42/detail.
        val url = "$endpointUrl/products/id-$productId/detail"
        val headers = client.http.buildHeaders(authToken, deviceId, clientVersion, locale)
        headers.add("Accept" to "application/json")
        val conn = HttpConnectionFactory.openRetryingConnection(url, headers, "GET", null)
        val code = conn.responseCode
        // A 304 or 404 both fall outside this range and throw.
        if (code !in 200..299) throw HttpErrorFactory.create(conn)
        // Text odpovědi se čte přímo jen pro String, jinak se dekóduje JSON
        val result: Any? = if (ProductData::class == String::class) {
            IoUtils.readString(conn.inputStream)
        } else {
            ResponseDecoder.decode(conn.inputStream, ProductData::class)
                ?: throw IllegalArgumentException("Result is null")
        }
        return result as ProductData
    }
}
