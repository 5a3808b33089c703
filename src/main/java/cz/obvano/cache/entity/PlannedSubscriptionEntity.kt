/*
 * Holds one planned subscription as an immutable value, read and written as JSON by Moshi.
 */
package cz.obvano.cache.entity

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves this type to PlannedSubscriptionEntityJsonAdapter in
 * the same package, so renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
public data class PlannedSubscriptionEntity(
  val relatedSubscriptionId: String?,
  val subscriptionItemType: SubscriptionItemType,
  val levelPlay: SubscriptionPlan,
  val isRecurrentItem: Boolean,
  val recurrencyLimit: Int?,
  val purchaseDateTime: String?,
  val actualPaymentDateTime: String?,
  val startDateTime: String?,
  val endDateTime: String?,
  val recurrencyLimitEndDateTime: String?,
  val actualPrice: ActualPriceEntity,
  val paymentMethod: String,
  val czechDescription: String
)
