/*
 * Holds one planned subscription item decoded from JSON: its type, level, recurrence settings,
 * payment and period timestamps kept as raw strings, price, payment method and description.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The non-null parameters are the ones the adapter requires, and the recurrencyLimit property is
 * read from the JSON key recurrenceLimit.
 */
@JsonClass(generateAdapter = true)
data class PlannedSubscriptionResponse(
    @Json(name = "relatedSubscriptionId") val relatedSubscriptionId: String?,
    @Json(name = "subscriptionItemType") val subscriptionItemType: String,
    @Json(name = "levelPlay") val levelPlay: String,
    @Json(name = "isRecurrentItem") val isRecurrentItem: Boolean,
    @Json(name = "recurrenceLimit") val recurrencyLimit: Int?,
    @Json(name = "purchaseDateTime") val purchaseDateTime: String?,
    @Json(name = "actualPaymentDateTime") val actualPaymentDateTime: String?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "recurrencyLimitEndDateTime") val recurrencyLimitEndDateTime: String?,
    @Json(name = "actualPrice") val actualPrice: ActualPriceResponse,
    @Json(name = "paymentMethod") val paymentMethod: String,
    @Json(name = "czechDescription") val czechDescription: String,
)
