/*
 * Describes a bonus video: identifiers, type, images, title under the name property, web link, and
 * person and bonus strips. drupalId, playId, distribution and additionals are nullable, every
 * other field is required; the JSON key images maps to image and personsStrip to celebrities.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusDetailResponse(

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
        @Json(name = "distribution")
        val distribution: DistributionResponse?,
        @Json(name = "personsStrip")
        val celebrities: List<StripItemResponse>,
        @Json(name = "bonusesStrip")
        val bonuses: List<StripItemResponse>,
        @Json(name = "additionals")
        val additionals: StripAdditionalsResponse?
)
