/*
 * Holds the parsed body of a show detail reply, filled from JSON by a Moshi adapter generated for
 * the class below. Several properties take their values from JSON keys with other names: "images"
 * fills image, "title" fills name, "personsStrip" fills personStrips and "bonusesStrip" fills
 * bonuses. Nested objects and list items are parsed by the adapters of their own response types.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter enforces Kotlin nullability. If a non-null property such as year or
 * seasons is missing or null in the JSON, parsing throws a JsonDataException. A nullable property
 * such as trailer or ageRating becomes null when its key is absent. JSON keys not listed here are
 * skipped.
 */
@JsonClass(generateAdapter = true)
data class ShowDetailResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "drupalId")
    val drupalId: Int?,

    @Json(name = "playId")
    val playId: String?,

    @Json(name = "type")
    val type: String,

    @Json(name = "images")
    val image: StripImageResponse,

    @Json(name = "title")
    val name: String,

    @Json(name = "webUrl")
    val webUrl: String,

    @Json(name = "inMyList")
    val inMyList: Boolean,

    @Json(name = "myRating")
    val myRating: Int?,

    @Json(name = "year")
    val year: Int,

    @Json(name = "durationFrom")
    val durationFrom: Int?,

    @Json(name = "distribution")
    val distribution: DistributionResponse?,

    @Json(name = "trailer")
    val trailer: TrailerResponse?,

    @Json(name = "durationTo")
    val durationTo: Int?,

    @Json(name = "broadcast")
    val broadcast: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "seasons")
    val seasons: List<SeasonResponse>,

    @Json(name = "flags")
    val flags: List<FlagResponse>,

    @Json(name = "genres")
    val genres: List<GenreResponse>,

    @Json(name = "labels")
    val labels: List<StripAdditionalsLabelResponse>?,

    @Json(name = "persons")
    val persons: List<PersonResponse>,

    @Json(name = "countries")
    val countries: List<CountriesResponse>,

    @Json(name = "personsStrip")
    val personStrips: List<StripItemResponse>,

    @Json(name = "bonusesStrip")
    val bonuses: List<StripItemResponse>,

    @Json(name = "notificationEnabled")
    val notificationEnabled: Boolean,

    @Json(name = "additionals")
    val additionals: StripAdditionalsResponse?,

    @Json(name = "programEpisodeCount")
    val programEpisodeCount: Int?,

    @Json(name = "programSeriesCount")
    val programSeriesCount: Int?,

    @Json(name = "programSeasonsCount")
    val programSeasonsCount: Int?,

    @Json(name = "bonusesCount")
    val bonusesCount: Int?,

    @Json(name = "episodeCount")
    val episodeCount: Int?,

    @Json(name = "airStatus")
    val airStatus: String?,

    @Json(name = "ageRating")
    val ageRating: Int?,
)
