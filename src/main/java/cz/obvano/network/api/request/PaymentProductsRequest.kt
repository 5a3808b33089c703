/*
 * JSON body pairing token data with a package name; both fields are required.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentProductsRequest(
    @Json(name = "tokenData") val tokenData: String,
    @Json(name = "packageName") val packageName: String
)
