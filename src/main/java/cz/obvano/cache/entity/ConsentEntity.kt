/*
 * Holds a consent record keyed by a Long id, with two optional strings.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentEntity(
  val id: Long,
  val tcString: String?,
  val consent: String?
)
