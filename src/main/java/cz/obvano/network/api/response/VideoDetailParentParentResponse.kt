/*
 * Pairs a required video detail with an optional show detail under the JSON key title; Moshi
 * codegen builds its adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoDetailParentParentResponse(
  @Json(name = "video")
  public val video: VideoDetailResponse,
  @Json(name = "title")
  public val title: ShowDetailResponse?
)
