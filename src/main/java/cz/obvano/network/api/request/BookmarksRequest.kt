/*
 * Describes a bookmark request whose profileId is sent under the JSON key userId. profileId and
 * itemId have no defaults, while the other four properties default to null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksRequest(
    @Json(name = "userId")
    val profileId: String?,

    @Json(name = "itemId")
    val itemId: Int,

    @Json(name = "timestamp")
    val timestamp: Long? = null,

    @Json(name = "cascadeCreate")
    val cascadeCreate: Boolean? = null,

    @Json(name = "recommId")
    val recommId: String? = null,

    @Json(name = "additionalData")
    val additionalData: AdditionalDataRequest? = null
)
