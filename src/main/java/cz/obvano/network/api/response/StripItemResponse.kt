package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, slug and type are required. The JSON key "programId" is read into programId.
 */
@JsonClass(generateAdapter = true)
data class StripItemResponse(
  @Json(name = "id") val id: String,
  @Json(name = "drupalId") val drupalId: Int?,
  @Json(name = "programId") val programId: String?,
  @Json(name = "slug") val slug: String,
  @Json(name = "type") val type: String,
  @Json(name = "title") val title: String?,
  @Json(name = "images") val images: StripImageResponse?,
  @Json(name = "distribution") val distribution: DistributionResponse?,
  @Json(name = "distributions") val distributions: List<DistributionResponse>?,
  @Json(name = "perex") val perex: String?,
  @Json(name = "playId") val playId: String?,
  @Json(name = "additionals") val additionals: StripAdditionalsResponse?
)
