/*
 * Models one notification read from JSON. Six properties are required and non-null: id, title,
 * type, showToast, publicationDate and expirationDate. The other nineteen are nullable and end up
 * null whether their key is absent or holds null. Dates and timestamps stay raw strings, with no
 * parsing here.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up NotificationItemResponseJsonAdapter by name in this
 * package and construct it with a Moshi instance, so renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class NotificationItemResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "perex")
    val perex: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "markdownText")
    val markdownText: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "iconUrl")
    val iconUrl: String?,
    @Json(name = "groupId")
    val groupId: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "note")
    val note: String?,
    @Json(name = "showToast") val showToast: Boolean,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "displayedAt")
    val displayedAt: String?,
    @Json(name = "viewedAt")
    val viewedAt: String?,
    @Json(name = "readAt")
    val readAt: String?,
    @Json(name = "publicationDate")
    val publicationDate: String,
    @Json(name = "expirationDate")
    val expirationDate: String,
    @Json(name = "buttonText")
    val buttonText: String?,
    @Json(name = "buttonType")
    val buttonType: String?,
    @Json(name = "vdmId")
    val vdmId: String?,
    @Json(name = "drupalId")
    val drupalId: Int?,
    @Json(name = "deepLinkType")
    val deepLinkType: String?,
    @Json(name = "playId")
    val playId: String?,
    @Json(name = "groupType")
    val groupType: String?,
)
