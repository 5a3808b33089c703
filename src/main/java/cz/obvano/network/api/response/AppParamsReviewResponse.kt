package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * All three dates are nullable, so an absent key leaves its property null.
 */
@er3(generateAdapter = true)
data class AppParamsReviewResponse(
    @xq3(name = "displayDate")
    val displayDate: String?,
    @xq3(name = "rateDate")
    val rateDate: String?,
    @xq3(name = "storeDate")
    val storeDate: String?
)
