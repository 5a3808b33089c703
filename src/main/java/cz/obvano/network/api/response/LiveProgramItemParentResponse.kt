package cz.obvano.network.api.response

import app.core.er3

/**
 * Every field is nullable, so any or all may be null.
 */
@er3(generateAdapter = true)
public data class LiveProgramItemParentResponse(
    val vdmId: String?,
    val playId: String?,
    val drupalId: Int?,
    val title: String?,
    val slug: String?,
    val images: StripImageResponse?
)
