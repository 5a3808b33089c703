package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * items is required but may be an empty list, while the two ids may be null.
 */
@er3(generateAdapter = true)
data class EpgProgramListResponse(
    @xq3(name = "recommId")
    val recommId: String?,
    @xq3(name = "scenario")
    val scenario: String?,
    @xq3(name = "items")
    val items: List<StripItemResponse>
)
