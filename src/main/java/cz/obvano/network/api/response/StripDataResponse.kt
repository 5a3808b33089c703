package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Only id, name, title, validFrom, validTo, displayType and isForcedUserId are non-null. validFrom
 * and validTo are typed as String, so no date format is enforced by the type. The four data
 * sources and staticItem are all nullable, so any number of them may be present.
 */
@er3(generateAdapter = true)
data class StripDataResponse(
        @xq3(name = "id") val id: String,
        @xq3(name = "name") val name: String,
        @xq3(name = "slug") val slug: String?,
        @xq3(name = "target") val target: String?,
        @xq3(name = "title") val title: String,
        @xq3(name = "perex") val perex: String?,
        @xq3(name = "validFrom") val validFrom: String,
        @xq3(name = "validTo") val validTo: String,
        @xq3(name = "displayType") val displayType: String,
        @xq3(name = "stripType") val stripType: String?,
        @xq3(name = "backgroundColorStart") val backgroundColorStart: String?,
        @xq3(name = "backgroundColorEnd") val backgroundColorEnd: String?,
        @xq3(name = "topLineColorStart") val topLineColorStart: String?,
        @xq3(name = "topLineColorEnd") val topLineColorEnd: String?,
        @xq3(name = "bottomLineColorStart") val bottomLineColorStart: String?,
        @xq3(name = "bottomLineColorEnd") val bottomLineColorEnd: String?,
        @xq3(name = "isForcedUserId") val isForcedUserId: Boolean,
        @xq3(name = "appId") val appId: String?,
        @xq3(name = "apiDataSource") val apiDataSource: StripApiDataSourceResponse?,
        @xq3(name = "recombeeDataSource") val recombeeDataSource: StripRecombeeDataSourceResponse?,
        @xq3(name = "editorialDataSource") val editorialDataSource: StripEditorialDataSourceResponse?,
        @xq3(name = "technicalDataSource") val technicalDataSource: StripTechnicalDataSourceResponse?,
        @xq3(name = "staticItem") val staticItem: StaticItemResponse?
)
