/*
 * Maps network strip responses to domain models. Item responses go to toStripItem: the first
 * variant reorders affiliation and recommendation id into that function's positional order, and
 * the second passes only the plan level. A distribution keeps its lock, upsell and offline fields,
 * decodes the geo lock text, and takes the ContentStatus whose type equals the error text, or
 * null. Additionals parse both dates with ZonedDateTime and turn a missing label list into an
 * empty list. They match the display type by its upper-cased text, so "short" would find a
 * constant named SHORT, and no match gives null. viewPortion is always null.
 */
package app.core

import core.GeoLockCodec
import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.AirStatus
import cz.obvano.domain.model.Distribution
import cz.obvano.domain.model.DistributionUpsell
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.StripItem
import cz.obvano.network.api.response.DistributionResponse
import cz.obvano.network.api.response.StripAdditionalsResponse
import cz.obvano.network.api.response.StripImageResponse
import cz.obvano.network.api.response.StripItemResponse
import java.time.ZonedDateTime

/*
 * The reply-to-model mappers ResponseMappers' strip, detail and season mappers call: an item under
 * the argument orders the detail and recommendation mappers use, its images, distribution and
 * additionals.
 */

fun StripItemResponse.toStripItemModel(recommId: String?, affiliation: String?, userPlanLevel: Int): StripItem =
    toStripItem(affiliation, recommId, userPlanLevel)

/**
 * Passed as a named argument, so toStripItem's affiliation and recommendation id fall back to
 * their defaults.
 */
fun StripItemResponse.toStripItemSlot(userPlanLevel: Int): StripItem =
    toStripItem(userPlanLevel = userPlanLevel)

/**
 * A field-for-field copy: square, landscape and portrait pass through unchanged.
 */
fun StripImageResponse.toImage(): Image = Image(square = square, landscape = landscape, portrait = portrait)

/** The geo lock travels as text and is kept as its code (0 for none); an unknown error text gives no status. */
fun DistributionResponse.toDistribution(): Distribution = Distribution(
    showLock = showLock,
    upsell = upsell?.let { DistributionUpsell(it.slug, it.title) },
    downloadToOffline = downloadToOffline,
    geoLock = GeoLockCodec.decode(geoLock),
    error = ContentStatus.entries.firstOrNull { it.type == error },
    distributionType = distributionType,
)

/** Dates are ISO date-times with an offset; a malformed one throws. */
fun StripAdditionalsResponse.toAdditionals(): Additionals = Additionals(
    premiereDateTime = premiereDateTime?.let { ZonedDateTime.parse(it) },
    broadcastDatetime = broadcastDateTime?.let { ZonedDateTime.parse(it) },
    genres = genres,
    origin = origin,
    year = year,
    labels = labels?.map { Label(it.type, it.value) } ?: emptyList(),
    videoLength = videoLength,
    continuePosition = continuePosition,
    programTitle = programTitle,
    videoPreviewUrl = videoPreviewUrl,
    seasonTitle = seasonTitle,
    episodeTitle = episodeTitle,
    episodeNumber = episodeNumber,
    seasonNumber = seasonNumber,
    trailer = trailer?.trailerPlayId,
    videoPlayId = videoPlayId,
    flags = flags?.map { it.toFlag() },
    buttonTitle = buttonTitle,
    episodeDisplayType = TitleFormat.entries.firstOrNull { it.name == episodeDisplayType?.uppercase() },
    buttonColor = buttonColor,
    programImages = programImages?.toImage(),
    programSeriesCount = programSeriesCount,
    programEpisodeCount = programEpisodeCount,
    programSeasonsCount = programSeasonsCount,
    programPlayId = programPlayId,
    programVdmId = programVdmId,
    programDrupalId = programDrupalId,
    backgroundColorStart = backgroundColorStart,
    backgroundColorEnd = backgroundColorEnd,
    logo = logo,
    logoColor = logoColor,
    logoColorPng = logoColorPng,
    logoWhitePng = logoBwPng,
    buttonIsUpsell = buttonIsUpsell,
    isExternalList = isExternalLink,
    endCreditTimecode = endCreditTimecode,
    programAirStatus = programAirStatus?.let { AirStatus.fromLabel(it) },
    viewPortion = null,
)
