/*
 * Describes a current subscription as Moshi reads it, each property tied to the JSON key in its
 * annotation.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only subscriptionItemType, levelPlay, listPrice and actualPrice are non-null; the two prices
 * share the ActualPriceResponse type, and every other field may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class CurrentSubscriptionResponse(
    @Json(name = "subscriptionId") val subscriptionId: String?,
    @Json(name = "subscriptionItemType") val subscriptionItemType: String,
    @Json(name = "levelPlay") val levelPlay: String,
    @Json(name = "purchaseDateTime") val purchaseDateTime: String?,
    @Json(name = "actualPaymentDateTime") val actualPaymentDateTime: String?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "endDateTimeWithGracePeriod") val endDateTimeWithGracePeriod: String?,
    @Json(name = "listPrice") val listPrice: ActualPriceResponse,
    @Json(name = "actualPrice") val actualPrice: ActualPriceResponse,
    @Json(name = "paymentMethod") val paymentMethod: String?,
)
