/*
 * Describes the current subscription: its item type and plan, nullable date-time strings, list and
 * actual prices as ActualPriceEntity values, and an optional payment method, marked for a Moshi
 * JSON adapter.
 */
package cz.obvano.cache.entity

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentSubscriptionEntity(
  val subscriptionId: String?,
  val subscriptionItemType: SubscriptionItemType,
  val levelPlay: SubscriptionPlan,
  val purchaseDateTime: String?,
  val actualPaymentDateTime: String?,
  val startDateTime: String?,
  val endDateTime: String?,
  val endDateTimeWithGracePeriod: String?,
  val listPrice: ActualPriceEntity,
  val actualPrice: ActualPriceEntity,
  val paymentMethod: String?
)
