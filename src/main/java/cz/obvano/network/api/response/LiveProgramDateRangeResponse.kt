/*
 * Holds a from and to pair, both required strings.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveProgramDateRangeResponse(
    val from: String,
    val to: String
)
