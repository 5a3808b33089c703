/*
 * Lists product categories, each mapped to the identical uppercase JSON string. ProductData
 * parcels a category by its ordinal, so reordering or inserting entries changes how
 * already-written parcels are read back.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductCategory {
  @Json(name = "MOVIE")
  MOVIE,

  @Json(name = "EPISODE")
  EPISODE,

  @Json(name = "BONUS")
  BONUS,

  @Json(name = "TRAILER")
  TRAILER,

  @Json(name = "VIDEOPART")
  VIDEOPART,

  @Json(name = "LIVESTREAM")
  LIVESTREAM,

  @Json(name = "SIMULCAST")
  SIMULCAST,

  @Json(name = "SERIES")
  SERIES,

  @Json(name = "SEASON")
  SEASON,

  @Json(name = "COLLECTION")
  COLLECTION,

  @Json(name = "PROMOTION")
  PROMOTION,

  @Json(name = "BUNDLE")
  BUNDLE
}
