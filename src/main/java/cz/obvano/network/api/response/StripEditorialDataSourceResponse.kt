/*
 * Editorial data source: required item strings under JSON key "items", plus an optional scenario.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripEditorialDataSourceResponse(
  @Json(name = "items") val itemBatch: List<String>,
  @Json(name = "scenario") val scenario: String?
)
