/*
 * Models a list reply with two optional strings and a required items list of StripItemResponse,
 * which may be empty but not absent or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgProgramListResponse(
    @Json(name = "recommId")
    val recommId: String?,
    @Json(name = "scenario")
    val scenario: String?,
    @Json(name = "items")
    val items: List<StripItemResponse>
)
