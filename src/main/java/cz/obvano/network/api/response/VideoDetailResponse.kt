/*
 * Carries the detail of one video as Moshi decodes it; the nullable properties may be null or
 * missing in JSON, and the rest are required. Several Kotlin names differ from their JSON keys:
 * images becomes image, title becomes name, personsStrip becomes celebrities and bonusesStrip
 * becomes bonuses.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generator builds the adapter that maps these keys; a
 * required key that is absent or null makes decoding throw.
 */
@JsonClass(generateAdapter = true)
public data class VideoDetailResponse(
  @Json(name = "id")
  public val id: String,
  @Json(name = "drupalId")
  public val drupalId: Int?,
  @Json(name = "playId")
  public val playId: String?,
  @Json(name = "type")
  public val type: String,
  @Json(name = "images")
  public val image: StripImageResponse,
  @Json(name = "title")
  public val name: String,
  @Json(name = "trailer")
  public val trailer: TrailerResponse?,
  @Json(name = "webUrl")
  public val webUrl: String,
  @Json(name = "distribution")
  public val distribution: DistributionResponse?,
  @Json(name = "description")
  public val description: String,
  @Json(name = "inMyList")
  public val inMyList: Boolean,
  @Json(name = "myRating")
  public val myRating: Int,
  @Json(name = "notificationEnabled")
  public val notificationEnabled: Boolean,
  @Json(name = "personsStrip")
  public val celebrities: List<StripItemResponse>,
  @Json(name = "bonusesStrip")
  public val bonuses: List<StripItemResponse>,
  @Json(name = "additionals")
  public val additionals: StripAdditionalsResponse?,
  @Json(name = "persons")
  public val persons: List<PersonResponse>
)
