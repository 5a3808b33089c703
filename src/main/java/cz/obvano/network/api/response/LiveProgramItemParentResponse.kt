/*
 * Holds a live program item's parent data; every field is nullable, so any of them may be absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveProgramItemParentResponse(
    val vdmId: String?,
    val playId: String?,
    val drupalId: Int?,
    val title: String?,
    val slug: String?,
    val images: StripImageResponse?
)
