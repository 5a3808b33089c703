/*
 * Converts network response objects into the app's domain models through extension functions that
 * keep no state of their own; the only shared value is the timestamp formatter used for
 * subscription data. Enum-like backend strings are matched against entry names or backend values,
 * and most unknown values fall back to a default entry. The valueOf lookups have no fallback and
 * throw instead. Timestamps are parsed and moved to the device's default zone while keeping the
 * same instant. The user's plan level passes down from detail and recommendation mappers into
 * strip item mapping, where it picks the matching distribution. AppParam is also mapped back into
 * its request body.
 */
package app.core

import com.squareup.moshi.Moshi
import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.AirStatus
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.DataSource.ApiDataSource
import cz.obvano.domain.model.DataSource.EditorialDataSource
import cz.obvano.domain.model.DataSource.RecombeeDataSource
import cz.obvano.domain.model.DataSource.TechnicalDataSource
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.Partner
import cz.obvano.domain.model.Person
import cz.obvano.domain.model.PersonPosition
import core.FlagKeyCodec
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StaticStripItem
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripLayout
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.UserProfileConsents
import cz.obvano.domain.model.VideoDetail
import cz.obvano.domain.model.subscription.ActualPrice
import cz.obvano.domain.model.subscription.CurrentSubscription
import cz.obvano.domain.model.subscription.PlannedSubscription
import cz.obvano.network.api.request.AppParamsRequestBody
import cz.obvano.network.api.response.AppParamsDataResponse
import cz.obvano.network.api.response.FlagResponse
import cz.obvano.network.api.response.GetAllAgeRatingsResponse
import cz.obvano.network.api.response.LiveProgramItemResponse
import cz.obvano.network.api.response.NotificationItemResponse
import cz.obvano.network.api.response.OAuthUserInfoResponse
import cz.obvano.network.api.response.PersonResponse
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import cz.obvano.network.api.response.SeasonResponse
import cz.obvano.network.api.response.ShowDetailResponse
import cz.obvano.network.api.response.StripDataResponse
import cz.obvano.network.api.response.StripItemResponse
import cz.obvano.network.api.response.StripItemResponseJsonAdapter
import cz.obvano.network.api.response.SubscriptionResponse
import cz.obvano.network.api.response.UserProfileResponse
import cz.obvano.network.api.response.VideoDetailResponse
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Used only by the subscription mappers here. It accepts second-precision timestamps ending in an
 * offset such as +02:00 or Z, with no fractional seconds. Notification and live program times use
 * ZonedDateTime's default ISO parser instead.
 */
val zonedDateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)


/**
 * The profile and device limits both depend on the subscription level string, which is compared
 * exactly against PlayLevel names. SVOD, PREMIUM, IPBR and OBVANO_NO_ADS read the premium limits,
 * and HVOD reads the free limits. Null or any other string reads the light limits.
 */
fun OAuthUserInfoResponse.toOAuthUserInfo(
    subscriptionLevel: String?,
): UserInfo {
    val profileLevels = this.profileSettings?.profiles
    // No fallback here, so maxProfiles stays null when profileSettings or the chosen tier value is
    // missing.
    val profilesLimit = when (subscriptionLevel) {
        PlayLevel.SVOD.name,
        PlayLevel.PREMIUM.name,
        PlayLevel.IPBR.name,
        PlayLevel.OBVANO_NO_ADS.name -> profileLevels?.premium
        PlayLevel.HVOD.name -> profileLevels?.free
        else -> profileLevels?.light
    }
    val deviceLevels = this.profileSettings?.devices
    // Unlike the profile limit, this one falls back to 5 when the settings or the chosen tier
    // value is absent. For example, a null subscriptionLevel with no devices block gives 5.
    val devicesLimit = when (subscriptionLevel) {
        PlayLevel.SVOD.name,
        PlayLevel.PREMIUM.name,
        PlayLevel.IPBR.name,
        PlayLevel.OBVANO_NO_ADS.name -> deviceLevels?.premium
        PlayLevel.HVOD.name -> deviceLevels?.free
        else -> deviceLevels?.light
    } ?: 5
    return UserInfo(
        emailVerified = this.emailVerified,
        email = this.email,
        sub = this.sub,
        uuid = this.uuid,
        enabled = this.enabled,
        deleted = this.deleted,
        phoneNumber = this.phoneNumber,
        name = this.name,
        givenName = this.givenName,
        familyName = this.familyName,
        firstName = this.firstName,
        lastName = this.lastName,
        maxProfiles = profilesLimit,
        maxSlotsOrDefault = devicesLimit,
        primaPlayActive = this.primaPlay?.let {
            // The arguments are positional, so their order must match the PrimaPlayState
            // constructor. If primaPlay is absent, primaPlayActive is null.
            PrimaPlayState(it.paidSubscription, it.playLevel, it.userLevel, it.userLevelShort)
        },
        street = this.address?.streetAddress,
        city = this.address?.locality,
        zip = this.address?.postalCode,
        professionalStatus = this.professionalStatus,
        education = this.education?.toString(),
        gender = this.gender,
        birthYear = this.birthYear?.toString(),
        cookieConsentData = this.cookieConsentData?.let {
            // Only tcString and consents come from the response. The remaining three constructor
            // arguments are fixed constants.
            CookieConsentData(it.tcString, it.consents, false, 0L, "")
        },
    )
}

/**
 * The slug goes through AgeRatingSlug.findByBeValue, and the response's from and to bounds become
 * ageFrom and ageTo unchanged.
 */
fun GetAllAgeRatingsResponse.toAgeRating(): AgeRating {
    return AgeRating(
        slug = AgeRatingSlug.findByBeValue(this.slug),
        label = this.label,
        description = this.description,
        ageFrom = this.from,
        ageTo = this.to,
        genres = this.genres,
    )
}

/**
 * The avatar is always built from the flat avatarId and avatarUrl fields, with no category. A
 * UserProfileConsents object is created even when cookieConsentData is missing, and its two fields
 * are then null. birthYear is narrowed to Short.
 */
fun UserProfileResponse.toUserProfile(): UserProfile {
    return UserProfile(
        id = this.id,
        name = this.name,
        avatar = Avatar(
            id = this.avatarId,
            imageUrl = this.avatarUrl,
            category = null,
        ),
        gender = this.gender,
        birthYear = this.birthYear?.toShort(),
        isMaster = this.isMaster,
        cookieConsentData = UserProfileConsents(
            tcString = this.cookieConsentData?.tcString,
            consents = this.cookieConsentData?.consents
        ),
        hasPin = this.hasPin,
        ageRating = AgeRatingSlug.findByBeValue(this.ageRating),
    )
}

/**
 * Maps a strip definition, resolving its layout and each optional data source. Unknown backend
 * values for the layout and data-source kinds fall back to defaults, so this function never
 * rejects a strip for those values.
 */
fun StripDataResponse.toStrip(
    affiliation: String? = null,
    downloadProgress: Boolean = false,
): Strip {
    // Uppercased so that the layout lookup below ignores case.
    val layoutBeValue = this.displayType.uppercase()
    val stripType = this.stripType
    AppLogger.d("parse, beValue: $layoutBeValue, stripType: $stripType")
    // Genre and channel strips force their own layout, otherwise the layout is looked up by its backend value
    val displayType = when (stripType) {
        // Fixed positions in StripLayout.entries, so reordering or inserting enum entries changes
        // which layout these strip styles get. The same holds for the fallback at index 1.
        Strip.StripStyle.GENRE_STRIP.beValue -> StripLayout.entries[5]
        Strip.StripStyle.CHANNEL_STRIP.beValue -> StripLayout.entries[6]
        else -> StripLayout.entries.firstOrNull { layout ->
            layout.beValue.uppercase() == layoutBeValue.uppercase()
        } ?: StripLayout.entries[1]
    }
    // layoutType is 1-based: the chosen entry's ordinal plus one. For example, entries[5] is
    // stored as 6. Blank or null color strings all become null. An unmatched method or type falls
    // back to GENRE_LIST, ITEMS_TO_USER or DOWNLOAD. Each data source is built only when its
    // response block is present.
    return Strip(
        id = this.id,
        slug = this.slug,
        target = this.target,
        title = this.title,
        layoutType = displayType.ordinal + 1,
        perex = this.perex,
        topLineColorStart = this.topLineColorStart.takeIf { it?.isNotBlank() == true },
        topLineColorEnd = this.topLineColorEnd.takeIf { it?.isNotBlank() == true },
        backgroundColorStart = this.backgroundColorStart.takeIf { it?.isNotBlank() == true },
        backgroundColorEnd = this.backgroundColorEnd.takeIf { it?.isNotBlank() == true },
        bottomLineColorStart = this.bottomLineColorStart.takeIf { it?.isNotBlank() == true },
        bottomLineColorEnd = this.bottomLineColorEnd.takeIf { it?.isNotBlank() == true },
        affiliation = affiliation,
        apiDataSource = this.apiDataSource?.let { data ->
            ApiDataSource(
                method = BackendListKind.entries.firstOrNull { it.beValue == data.method }
                    ?: BackendListKind.GENRE_LIST,
            )
        },
        recombeeDataSource = this.recombeeDataSource?.let { data ->
            RecombeeDataSource(
                scenario = data.scenario,
                method = RecombeeMode.entries.firstOrNull { it.beValue == data.method }
                    ?: RecombeeMode.ITEMS_TO_USER,
            )
        },
        editorialDataSource = this.editorialDataSource?.let { data ->
            EditorialDataSource(
                items = data.itemBatch,
                scenario = data.scenario,
            )
        },
        technicalDataSource = this.technicalDataSource?.let { data ->
            TechnicalDataSource(
                type = TechnicalDataType.entries.firstOrNull { it.beValue == data.type }
                    ?: TechnicalDataType.DOWNLOAD,
                scenario = data.scenario,
            )
        },
        infoMessage = null,
        staticItem = this.staticItem?.let { item ->
            StaticStripItem(
                item.id,
                item.target,
                item.name,
                item.title,
                item.perex,
                item.images.toImage(),
                item.buttonText,
                item.buttonColor,
                item.backgroundColorStart,
                item.backgroundColorEnd,
                item.logo,
                item.logoColor,
                item.isButtonUpsell,
                item.isExternalLink,
            )
        },
    )
}

/**
 * Each optional timestamp is parsed only when present. publicationDate and expirationDate are
 * parsed unconditionally, so a malformed value makes ZonedDateTime.parse throw
 * DateTimeParseException. Type, button type and group type are delegated to their own parsers.
 */
fun NotificationItemResponse.toNotification(): Notification {
    // Read once so that every timestamp of this notification is converted to the same zone.
    val zoneSystemDefault = ZoneId.systemDefault()
    return Notification(
        id = this.id,
        title = this.title,
        perex = this.perex,
        text = this.text,
        markdownText = this.markdownText,
        imageUrl = this.imageUrl,
        iconUrl = this.iconUrl,
        type = this.type.parseNotificationType(),
        groupId = this.groupId,
        link = this.link,
        note = this.note,
        createdAt = this.createdAt?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(zoneSystemDefault)
        },
        displayedAt = this.displayedAt?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(zoneSystemDefault)
        },
        viewedAt = this.viewedAt?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(zoneSystemDefault)
        },
        readAt = this.readAt?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(zoneSystemDefault)
        },
        publicationDate = ZonedDateTime.parse(this.publicationDate)
            .withZoneSameInstant(zoneSystemDefault),
        expirationDate = ZonedDateTime.parse(this.expirationDate)
            .withZoneSameInstant(zoneSystemDefault),
        buttonText = this.buttonText,
        buttonType = this.buttonType.parseButtonType(),
        vdmId = this.vdmId,
        drupalId = this.drupalId,
        deeplink = this.deepLinkType,
        playId = this.playId,
        groupType = NotificationGroupType.fromString(this.groupType),
    )
}

/**
 * A field-for-field copy. Nullable settings stay null here; defaults are applied only in
 * toAppParamsRequestBody.
 */
fun AppParamsDataResponse.toAppParams(): AppParam {
    return AppParam(
        profileId = this.profileId,
        automaticPlayVideos = this.automaticPlayVideos,
        automaticPlayTrailers = this.automaticPlayTrailers,
        automaticPlayNext = this.automaticPlayNext,
        videoQualityDownloadLevel = this.videoQualityDownloadLevel,
        videoQualityStreamLevel = this.videoQualityStreamLevel,
        videoQualityCastingLevel = this.videoQualityCastingLevel,
    )
}

/**
 * StripType.valueOf on the uppercased type throws IllegalArgumentException for an unknown type. A
 * missing title becomes an empty string. strip and downloadProgress are left null for callers to
 * fill in, as toRecombeeItems does with strip.
 */
fun StripItemResponse.toStripItem(
    affiliation: String? = null,
    recommId: String? = null,
    userPlanLevel: Int = 1
): StripItem {
    val distributions = this.distributions
    return StripItem(
        id = this.id,
        showId = this.programId,
        drupalId = this.drupalId,
        slug = this.slug,
        type = StripType.valueOf(this.type.uppercase()),
        title = this.title ?: "",
        images = this.images?.toImage(),
        distribution = if (distributions != null) {
            // Picks the first per-tier distribution whose uppercased userLevel equals the name of
            // the tier for userPlanLevel. With the default level 1, it matches whatever
            // SubscriptionTier.fromValue(1) names.
            val userDistribution = distributions.find { distributionResponse ->
                distributionResponse.userLevel?.uppercase() ==
                        SubscriptionTier.fromValue(userPlanLevel).name
            }
            // Without a tier match, or with no distributions list at all, the single top-level
            // distribution is used. It may also be null.
            if (userDistribution != null) userDistribution.toDistribution()
            else this.distribution?.toDistribution()
        } else {
            this.distribution?.toDistribution()
        },
        perex = this.perex,
        additionals = this.additionals?.toAdditionals(),
        playId = this.playId,
        affiliation = affiliation,
        recommId = recommId,
        strip = null,
        downloadProgress = null,
    )
}

/**
 * Each recommendation carries its item as an embedded JSON string. That JSON is parsed into a
 * StripItemResponse and converted with the shared recommId, affiliation and plan level.
 * Recommendations without metadata, or whose JSON parses to null, are skipped. The output can
 * therefore hold fewer items than recomms, in the same order.
 */
fun RecombeeItemsToXResponse.toRecombeeItems(
    affiliation: String? = null,
    strip: Strip? = null,
    userPlanLevel: Int = 1
): RecombeeItems {
    // A local copy of the response's recommId, so every item and the result share one value.
    val recommId = recommId
    val items = mutableListOf<StripItem>()

    this.recomms.forEach { recomm ->
        recomm.values.xFrontendMetadata?.let { json ->
            val adapter = StripItemResponseJsonAdapter(
                Moshi.Builder()
                    .build()
            )
            // Moshi's fromJson throws on malformed JSON rather than returning null, so one bad
            // item aborts the whole mapping.
            val typed = adapter.fromJson(json)

            val item = typed?.toStripItemModel(recommId, affiliation, userPlanLevel)

            if (item != null) {
                // A purchase counts as fully watched, otherwise the biggest viewed portion is used
                val additionals = item.additionals?.let { itemAdditionals ->
                    val interactions = recomm.interactions
                    // Worked example: viewPortion interactions of 0.3 and 0.756 give the largest,
                    // 0.756, which becomes 75.6 and rounds to 76. With neither a purchase nor a
                    // viewPortion interaction, viewPortion becomes null. When the item has no
                    // additionals, nothing is set.
                    val progress = if (interactions.any { it.type == "purchase" }) {
                        100
                    } else {
                        interactions
                            .filter { it.type == "viewPortion" }
                            .sortedByDescending { it.portion }
                            .firstOrNull()
                            ?.portion
                            ?.let { portion -> (portion * 100).roundToInt() }
                    }
                    itemAdditionals.copy(viewPortion = progress)
                }
                // The strip passed in is attached to every item, alongside the recomputed
                // additionals.
                items.add(item.copy(additionals = additionals, strip = strip))
            }
        }
    }

    // numberNextRecombeeCalls is copied from the response's numberNextRecommsCalls unchanged.
    return RecombeeItems(
        recommId = recommId,
        items = items,
        numberNextRecombeeCalls = this.numberNextRecommsCalls
    )
}

/**
 * PersonPosition.valueOf throws IllegalArgumentException when the uppercased type names no entry.
 */
fun PersonResponse.toPerson(): Person {
    return Person(
        id = this.id,
        fullName = this.name,
        position = PersonPosition.valueOf(this.type.uppercase()),
    )
}

/**
 * A missing drupalId becomes -1. Labels, air status and counts are always written over the
 * additionals, and an empty Additionals() is used when the response has none. adultOnly treats a
 * missing age rating as 0, so it is false. notForKids treats it as 18. Example: rating 12 with
 * adultMode 15 gives false, while the default adultMode 0 flags any rating above 0. Nested
 * seasons, person strips and bonuses receive the same userPlanLevel.
 */
fun ShowDetailResponse.toShowDetail(
    adultMode: Int = 0,
    userPlanLevel: Int = 1
): ShowDetail {
    return ShowDetail(
        id = this.id,
        drupalId = this.drupalId?.toInt() ?: -1,
        inMyList = this.inMyList,
        image = this.image.toImage(),
        notificationEnabled = this.notificationEnabled,
        title = this.name,
        type = StripType.valueOf(this.type.uppercase()),
        additionals = (this.additionals?.toAdditionals() ?: Additionals()).copy(
            labels = this.labels?.map { Label(type = it.type, value = it.value) } ?: listOf(),
            programAirStatus = AirStatus.fromLabel(this.airStatus),
            programSeriesCount = this.programSeriesCount,
            programSeasonsCount = this.programSeasonsCount,
            programEpisodeCount = this.programEpisodeCount,
        ),
        playId = this.playId,
        affiliation = null,
        flags = this.flags.map { it.toFlag() },
        trailerPlayId = this.additionals?.trailer?.trailerPlayId,
        webUrl = this.webUrl,
        myRating = this.myRating ?: 0,
        year = this.year,
        durationFrom =  this.durationFrom,
        durationTo = this.durationTo,
        broadcast = this.broadcast,
        description =  this.description,
        seasons = this.seasons.map { it.toSeason(userPlanLevel) },
        genres = this.genres.map { it.label },
        personStrip = this.personStrips.map { it.toStripItemModel(null, null, userPlanLevel) },
        countries = this.countries.map { it.label },
        persons = this.persons.map { it.toPerson() },
        bonuses = this.bonuses.map { it.toStripItemModel(null, null, userPlanLevel) },
        bonusesCount = this.bonusesCount ?: 0,
        adultOnly = (this.ageRating ?: 0) >= 18,
        notForKids = (this.ageRating ?: 18) > adultMode,
        distribution = this.distribution?.toDistribution(),
        continueWatching = null,
        )
}

/**
 * playId falls back from the video's own playId to the additionals' programPlayId, then to an
 * empty string. Flags, age rating, episode and season numbers, and length are all read from
 * additionals. Each defaults to an empty list or 0 when additionals is absent. The rating rules
 * match toShowDetail.
 */
fun VideoDetailResponse.toVideoDetail(
    adultMode: Int = 0,
    userPlanLevel: Int = 1,
): VideoDetail {
    return VideoDetail(
        id = this.id,
        drupalId = this.drupalId?.toInt() ?: -1,
        inMyList = this.inMyList,
        notificationEnabled = this.notificationEnabled,
        image = this.image.toImage(),
        title = this.name,
        type = StripType.valueOf(this.type.uppercase()),
        additionals = this.additionals?.toAdditionals(),
        playId = this.playId ?: this.additionals?.programPlayId ?: "",
        affiliation = null,
        flags = this.additionals?.flags?.map { it.toFlag() } ?: listOf(),
        trailerPlayId = this.trailer?.trailerPlayId ?: "",
        myRating = this.myRating,
        description =  this.description,
        webUrl = this.webUrl,
        adultOnly = (this.additionals?.ageRating ?: 0) >= 18,
        notForKids = (this.additionals?.ageRating ?: 18) > adultMode,
        bonuses = this.bonuses.map { it.toStripItemModel(null, null, userPlanLevel) },
        persons = this.persons.map { it.toPerson() },
        celebrities = this.celebrities.map { it.toStripItemModel(null, null, userPlanLevel) },
        episodeNumber = this.additionals?.episodeNumber ?: 0,
        seasonNumber = this.additionals?.seasonNumber?.toInt() ?: 0,
        duration = (this.additionals?.videoLength ?: 0L).toInt(),
        distribution = this.distribution?.toDistribution(),
    )
}

/**
 * Episodes go through toSeasonItems so that the plan level reaches each episode's mapping.
 */
fun SeasonResponse.toSeason(
    userPlanLevel: Int = 1,
): Season {
    return Season(
        id = this.id,
        seasonNumber = this.seasonNumber,
        title = this.title,
        episodes = this.episodes.toSeasonItems(userPlanLevel)
    )
}

/**
 * The raw key is passed through FlagKeyCodec.decode before it is stored; the label is copied as
 * is.
 */
fun FlagResponse.toFlag(): Flag {
    return Flag(
        key = FlagKeyCodec.decode(this.key),
        label = this.label,
    )
}

/**
 * Each element goes through toStripItemSlot with the given plan level, keeping order and size.
 */
fun List<StripItemResponse>.toSeasonItems(
    userPlanLevel: Int,
): List<StripItem> {
    return this.map { it.toStripItemSlot(userPlanLevel = userPlanLevel) }
}

/**
 * Start and end times are optional and converted to the device zone. A LiveProgramParent is always
 * created, with all fields null when the response has no parent. The parent's drupalId is stored
 * as a string. An unknown non-null type makes StripType.valueOf throw.
 */
fun LiveProgramItemResponse.toLiveProgramItem(affiliation: String? = null) =
    LiveProgramItem(
        vdmId = this.vdmId,
        playId = this.playId,
        drupalId = this.drupalId,
        title = this.title,
        programStartTime = this.programStartTime?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(ZoneId.systemDefault())
        },
        programEndTime = this.programEndTime?.let {
            ZonedDateTime.parse(it).withZoneSameInstant(ZoneId.systemDefault())
        },
        description = this.description,
        isPlayable = this.isPlayable,
        isVideoAvailable = this.isVideoAvailable,
        type = this.type?.let { StripType.valueOf(it.uppercase()) },
        simulcast = this.simulcast,
        liveRestart = this.liveRestart,
        parent = LiveProgramParent(
            parentVdmId = this.parent?.vdmId,
            parentPlayId = this.parent?.playId,
            parentDrupalId = this.parent?.drupalId?.toString(),
            parentSlug = this.parent?.slug,
            parentImages = this.parent?.images?.toImage(),
            parentTitle = this.parent?.title,
        ),
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        countries = this.countries,
        genres = this.genres,
        year = this.year,
        duration = this.duration,
        flags = this.flags.map { it.toFlag() },
        images = this.images?.toImage(),
        slug = this.slug,
        affiliation = affiliation,
        originalEpisodeTitle = this.originalEpisodeTitle,
    )

/**
 * Plan and level strings must match enum names exactly, including case, or they fall back to
 * REGISTERED. An unrecognised payment method becomes NONE. Every timestamp except
 * endDateTimeWithGracePeriod is parsed with zonedDateTimeFormatter; that one is passed through as
 * received. A value in a different format makes parsing throw. partner is chosen from appVersion
 * through Partner.forKey.
 */
fun SubscriptionResponse.toSubscription(appVersion: String): Subscription {
    val currentSubscription = CurrentSubscription(
        subscriptionId = this.currentSubscription.subscriptionId,
        subscriptionItemType = PlayLevel.entries.find {
            it.name == this.currentSubscription.subscriptionItemType
        } ?: PlayLevel.REGISTERED,
        levelPlay = SubscriptionPlan.entries.find {
            it.name == this.currentSubscription.levelPlay
        } ?: SubscriptionPlan.REGISTERED,
        purchaseDateTime = this.currentSubscription.purchaseDateTime?.let {
            ZonedDateTime.parse(it, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
        },
        actualPaymentDateTime = this.currentSubscription.actualPaymentDateTime?.let {
            ZonedDateTime.parse(it, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
        },
        startDateTime = this.currentSubscription.startDateTime?.let {
            ZonedDateTime.parse(it, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
        },
        endDateTime = this.currentSubscription.endDateTime?.let {
            ZonedDateTime.parse(it, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
        },
        endDateTimeWithGracePeriod = this.currentSubscription.endDateTimeWithGracePeriod,
        listPrice = this.currentSubscription.listPrice.let {
            ActualPrice(
                amountCents = it.amountCents,
                currency = it.currency,
            )
        },
        actualPrice = this.currentSubscription.actualPrice.let {
            ActualPrice(
                amountCents = it.amountCents,
                currency = it.currency,
            )
        },
        paymentMethod = SubscriptionStore.fromBeValue(this.currentSubscription.paymentMethod)
            ?: SubscriptionStore.NONE,
    )

    // Each planned action is mapped with the same fallbacks and parsing as the current
    // subscription. Planned actions carry no listPrice, and they add recurrency fields and a
    // description. An empty list gives an empty result.
    val plannedSubscriptions = this.plannedSubscriptionActions.map {
        PlannedSubscription(
            relatedSubscriptionId = it.relatedSubscriptionId,
            subscriptionItemType = PlayLevel.entries.find { level ->
                level.name == it.subscriptionItemType
            } ?: PlayLevel.REGISTERED,
            levelPlay = SubscriptionPlan.entries.find { level ->
                level.name == it.levelPlay
            } ?: SubscriptionPlan.REGISTERED,
            purchaseDateTime = it.purchaseDateTime?.let { purchaseDateTime ->
                ZonedDateTime.parse(purchaseDateTime, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
            },
            actualPaymentDateTime = it.actualPaymentDateTime?.let { actualPaymentDateTime ->
                ZonedDateTime.parse(actualPaymentDateTime, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
            },
            startDateTime = it.startDateTime?.let { startDateTime ->
                ZonedDateTime.parse(startDateTime, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
            },
            endDateTime = it.endDateTime?.let { endDateTime ->
                ZonedDateTime.parse(endDateTime, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
            },
            actualPrice = it.actualPrice.let { actualPrice ->
                ActualPrice(
                    amountCents = actualPrice.amountCents,
                    currency = actualPrice.currency,
                )
            },
            paymentMethod = SubscriptionStore.fromBeValue(it.paymentMethod)
                ?: SubscriptionStore.NONE,
            czechDescription = it.czechDescription,
            recurrencyLimitEndDateTime = it.recurrencyLimitEndDateTime?.let { recurrencyLimitEndDateTime ->
                ZonedDateTime.parse(recurrencyLimitEndDateTime, zonedDateTimeFormatter).
                    withZoneSameInstant(ZoneId.systemDefault())
            },
            recurrencyLimit = it.recurrencyLimit,
            isRecurrentItem = it.isRecurrentItem,
        )
    }

    // lastUpdate is parsed only when present and uses the same pattern.
    return Subscription(
        currentSubscription = currentSubscription,
        plannedSubscriptionActions = plannedSubscriptions,
        lastUpdate = this.lastUpdate?.let { lastUpdateDateTime ->
            ZonedDateTime.parse(lastUpdateDateTime, zonedDateTimeFormatter).withZoneSameInstant(ZoneId.systemDefault())
        },
        partner = Partner.forKey(appVersion),
    )
}

/**
 * Reverses toAppParams for sending. Missing flags default to false and missing quality levels to
 * 1, so the request body never carries nulls for these settings.
 */
fun AppParam.toAppParamsRequestBody(): AppParamsRequestBody {
    return AppParamsRequestBody(
        profileId = this.profileId,
        automaticPlayVideos = this.automaticPlayVideos ?: false,
        automaticPlayTrailers = this.automaticPlayTrailers ?: false,
        automaticPlayNext = this.automaticPlayNext ?: false,
        videoQualityDownloadLevel = this.videoQualityDownloadLevel ?: 1,
        videoQualityStreamLevel = this.videoQualityStreamLevel ?: 1,
        videoQualityCastingLevel = this.videoQualityCastingLevel ?: 1,
    )
}
