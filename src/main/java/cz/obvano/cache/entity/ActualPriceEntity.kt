/*
 * Holds a price as a whole number of cents plus an optional currency string.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActualPriceEntity(
    val amountCents: Int,
    val currency: String?
)
