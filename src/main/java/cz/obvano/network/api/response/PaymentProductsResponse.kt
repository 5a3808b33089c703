/*
 * The full product listing: a required list of available products and an optional active product.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProductsResponse(
        @Json(name = "availableProducts") val availableProducts: List<PaymentProductsProductResponse>,
        @Json(name = "activeProduct") val activeProduct: PaymentProductsProductResponse?
)
