package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * amount is required, and as a Float it keeps only about seven significant digits.
 */
@er3(generateAdapter = true)
data class PaymentProductsCurrentPriceResponse(
        @xq3(name = "amount") val amount: Float,
        @xq3(name = "currency") val currency: String?
)
