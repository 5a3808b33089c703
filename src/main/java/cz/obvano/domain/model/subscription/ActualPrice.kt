/*
 * Immutable price value: an integer amount in cents plus an optional currency string.
 */
package cz.obvano.domain.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActualPrice
constructor(
    val amountCents: Int,
    val currency: String?
)
