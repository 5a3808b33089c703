/*
 * Holds one channel's live program for a date range: channel identity plus its program items.
 */
package cz.obvano.network.api.response

import app.core.JsonClassAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class LiveProgramResponse(
    val dateRange: LiveProgramDateRangeResponse,
    val channelVdmId: String,
    val channel: String,
    val channelSlug: String,
    val items: List<LiveProgramItemResponse>
)
