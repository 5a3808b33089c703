package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both fields default to null, so absent keys need the defaulting constructor.
 */
@er3(generateAdapter = true)
data class AppParamsCustomError(
    @xq3(name = "err_id")
    val errId: String? = null,
    @xq3(name = "err_msg")
    val errMsg: String? = null
)
