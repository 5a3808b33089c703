package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The prices of the subscription packages (pay/billing/prices): each package ("HVOD", "SVOD") with
 * its price amount. A reply without prices gives null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionPricesResponse(
    @Json(name = "prices")
    val prices: List<SubscriptionPriceResponse>?,
)

/** One package's price. */
@JsonClass(generateAdapter = true)
data class SubscriptionPriceResponse(
    @Json(name = "subPackage")
    val subPackage: String?,
    @Json(name = "price")
    val price: CurrentSubInfoPriceResponse,
)
