package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * availableProducts must be present and non-null but may be empty, while activeProduct is
 * optional.
 */
@er3(generateAdapter = true)
data class PaymentProductsResponse(
        @xq3(name = "availableProducts") val availableProducts: List<PaymentProductsProductResponse>,
        @xq3(name = "activeProduct") val activeProduct: PaymentProductsProductResponse?
)
