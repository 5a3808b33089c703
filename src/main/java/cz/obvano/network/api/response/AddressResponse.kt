/*
 * Models a postal address whose street, locality and postal code are each optional strings in
 * JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "streetAddress") val streetAddress: String?,
    @Json(name = "locality") val locality: String?,
    @Json(name = "postalCode") val postalCode: String?
)
