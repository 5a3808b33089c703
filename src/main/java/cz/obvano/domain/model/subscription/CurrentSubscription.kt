/*
 * Holds one current subscription record: the item type, plan, listPrice and actualPrice are
 * required, while the identifier, the four timestamps, the grace-period end (kept as raw text) and
 * the payment store may be null.
 */
package cz.obvano.domain.model.subscription

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import app.core.SubscriptionStore
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CurrentSubscription
constructor(
    val subscriptionId: String?,
    val subscriptionItemType: SubscriptionItemType,
    val levelPlay: SubscriptionPlan,
    val purchaseDateTime: ZonedDateTime?,
    val actualPaymentDateTime: ZonedDateTime?,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val endDateTimeWithGracePeriod: String?,
    val listPrice: ActualPrice,
    val actualPrice: ActualPrice,
    val paymentMethod: SubscriptionStore?
)
