/*
 * Layout served to the client: id, name, a list of integer ad positions, targeting dimensions and
 * layout blocks. Every top-level field is declared non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutServeResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "adPositions") val adPositions: List<Int>,
    @Json(name = "dimensions") val dimensions: LayoutDimensionResponse,
    @Json(name = "layoutBlocks") val layoutBlocks: List<LayoutBlockResponse>
)
