/*
 * Holds the extra details of a strip item as a Moshi-mapped data class in which every property is
 * nullable, so neither an absent key nor a JSON null makes parsing fail. Most Kotlin names match
 * their JSON keys. The exceptions are origin, which reads originCountries, and programVdmId, which
 * reads programId, so a search by JSON key has to go through the annotations. Nested values use
 * other response types: StripImageResponse, TrailerResponse, FlagResponse and
 * StripAdditionalsLabelResponse.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter has Moshi's code generator produce an adapter for this class. videoLength,
 * continuePosition and endCreditTimecode are plain Long numbers whose unit the code does not
 * state.
 */
@JsonClass(generateAdapter = true)
data class StripAdditionalsResponse(
  @Json(name = "videoPreviewUrl") val videoPreviewUrl: String?,
  @Json(name = "premiereDateTime") val premiereDateTime: String?,
  @Json(name = "genres") val genres: List<String>?,
  @Json(name = "originCountries") val origin: List<String>?,
  @Json(name = "videoLength") val videoLength: Long?,
  @Json(name = "broadcastDateTime") val broadcastDateTime: String?,
  @Json(name = "continuePosition") val continuePosition: Long?,
  @Json(name = "labels") val labels: List<StripAdditionalsLabelResponse>?,
  @Json(name = "year") val year: Int?,
  @Json(name = "programTitle") val programTitle: String?,
  @Json(name = "videoPlayId") val videoPlayId: String?,
  @Json(name = "seasonTitle") val seasonTitle: String?,
  @Json(name = "programImages") val programImages: StripImageResponse?,
  @Json(name = "episodeTitle") val episodeTitle: String?,
  @Json(name = "episodeNumber") val episodeNumber: Int?,
  @Json(name = "trailer") val trailer: TrailerResponse?,
  @Json(name = "flags") val flags: List<FlagResponse>?,
  @Json(name = "seasonNumber") val seasonNumber: Int?,
  @Json(name = "episodeDisplayType") val episodeDisplayType: String?,
  @Json(name = "ageRating") val ageRating: Int?,
  @Json(name = "backgroundColorStart") val backgroundColorStart: String?,
  @Json(name = "backgroundColorEnd") val backgroundColorEnd: String?,
  @Json(name = "buttonTitle") val buttonTitle: String?,
  @Json(name = "buttonColor") val buttonColor: String?,
  @Json(name = "logo") val logo: String?,
  @Json(name = "logoColor") val logoColor: String?,
  @Json(name = "logoBwPng") val logoBwPng: String?,
  @Json(name = "logoColorPng") val logoColorPng: String?,
  @Json(name = "buttonIsUpsell") val buttonIsUpsell: Boolean?,
  @Json(name = "isExternalLink") val isExternalLink: Boolean?,
  @Json(name = "programEpisodeCount") val programEpisodeCount: Int?,
  @Json(name = "programDrupalId") val programDrupalId: Int?,
  @Json(name = "programSeriesCount") val programSeriesCount: Int?,
  @Json(name = "programSeasonsCount") val programSeasonsCount: Int?,
  @Json(name = "programPlayId") val programPlayId: String?,
  @Json(name = "programId") val programVdmId: String?,
  @Json(name = "endCreditTimecode") val endCreditTimecode: Long?,
  @Json(name = "programAirStatus") val programAirStatus: String?
)
