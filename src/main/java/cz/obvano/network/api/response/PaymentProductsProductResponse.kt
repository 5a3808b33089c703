/*
 * A payment product in which the ID, expiry string and current price may each be missing or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProductsProductResponse(
        @Json(name = "productId") val productId: String?,
        @Json(name = "currentExpiresAt") val currentExpiresAt: String?,
        @Json(name = "currentPrice") val currentPrice: PaymentProductsCurrentPriceResponse?
)
