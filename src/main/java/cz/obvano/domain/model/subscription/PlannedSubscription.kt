/*
 * Holds one planned subscription entry. The item type, plan, recurrence flag, actual price,
 * payment store and czechDescription are required, while the related subscription id, the
 * recurrence limit and its end time, and four timestamps may be null.
 */
package cz.obvano.domain.model.subscription

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import app.core.SubscriptionStore
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlannedSubscription
constructor(
    val relatedSubscriptionId: String?,
    val subscriptionItemType: SubscriptionItemType,
    val levelPlay: SubscriptionPlan,
    val isRecurrentItem: Boolean,
    val recurrencyLimit: Int?,
    val purchaseDateTime: ZonedDateTime?,
    val actualPaymentDateTime: ZonedDateTime?,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val recurrencyLimitEndDateTime: ZonedDateTime?,
    val actualPrice: ActualPrice,
    val paymentMethod: SubscriptionStore,
    val czechDescription: String
)
