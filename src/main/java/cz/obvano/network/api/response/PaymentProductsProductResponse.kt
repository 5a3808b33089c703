package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Every field is optional, so an empty object yields a product with all three fields null.
 */
@er3(generateAdapter = true)
data class PaymentProductsProductResponse(
        @xq3(name = "productId") val productId: String?,
        @xq3(name = "currentExpiresAt") val currentExpiresAt: String?,
        @xq3(name = "currentPrice") val currentPrice: PaymentProductsCurrentPriceResponse?
)
