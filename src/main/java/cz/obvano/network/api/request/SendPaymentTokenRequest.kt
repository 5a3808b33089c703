/*
 * Payment token body: a token string, a package name and a nested price object, keyed by property
 * name.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPaymentTokenRequest(
    @Json(name = "tokenData") val tokenData: String,
    @Json(name = "packageName") val packageName: String,
    @Json(name = "price") val price: SendPaymentTokenPriceRequest,
)
