/*
 * Describes one strip as parsed from JSON: its identity and text, validity window, display type,
 * colour settings, and optional data-source and static-item objects.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripDataResponse(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "slug") val slug: String?,
        @Json(name = "target") val target: String?,
        @Json(name = "title") val title: String,
        @Json(name = "perex") val perex: String?,
        @Json(name = "validFrom") val validFrom: String,
        @Json(name = "validTo") val validTo: String,
        @Json(name = "displayType") val displayType: String,
        @Json(name = "stripType") val stripType: String?,
        @Json(name = "backgroundColorStart") val backgroundColorStart: String?,
        @Json(name = "backgroundColorEnd") val backgroundColorEnd: String?,
        @Json(name = "topLineColorStart") val topLineColorStart: String?,
        @Json(name = "topLineColorEnd") val topLineColorEnd: String?,
        @Json(name = "bottomLineColorStart") val bottomLineColorStart: String?,
        @Json(name = "bottomLineColorEnd") val bottomLineColorEnd: String?,
        @Json(name = "isForcedUserId") val isForcedUserId: Boolean,
        @Json(name = "appId") val appId: String?,
        @Json(name = "apiDataSource") val apiDataSource: StripApiDataSourceResponse?,
        @Json(name = "recombeeDataSource") val recombeeDataSource: StripRecombeeDataSourceResponse?,
        @Json(name = "editorialDataSource") val editorialDataSource: StripEditorialDataSourceResponse?,
        @Json(name = "technicalDataSource") val technicalDataSource: StripTechnicalDataSourceResponse?,
        @Json(name = "staticItem") val staticItem: StaticItemResponse?
)
