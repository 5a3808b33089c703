/*
 * Serves the strip repository over a content gateway. Each override makes one apiService call,
 * passing the stored access token and profile where that call takes them, and turns the wrapped
 * JSON-RPC reply into domain models through mapRpc. Item and detail mappers get the user's plan
 * level, which is read from AppPreferences on each access, so a plan change takes effect on the
 * next call without a new instance. A failed call keeps its status and error and carries no data.
 * refreshNotificationCount discards its call's reply, and the count is read from apiService.state
 * through notificationCount.
 */
package app.core

import android.content.Context
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import cz.obvano.network.api.response.BonusDetailParentParentResponse
import cz.obvano.network.api.response.EpgProgramListResponse
import cz.obvano.network.api.response.IsContentInMyListResponse
import cz.obvano.network.api.response.LayoutServeResponse
import cz.obvano.network.api.response.NotificationListResponse
import cz.obvano.network.api.response.NotificationRequestResponse
import cz.obvano.network.api.response.NotificationItemResponse
import cz.obvano.domain.model.Notification
import cz.obvano.network.api.response.SeasonResponse
import cz.obvano.network.api.response.ShowDetailParentParentResponse
import cz.obvano.network.api.response.StripDataResponse
import cz.obvano.network.api.response.StripFallbackResponse
import cz.obvano.network.api.response.StripItemResponse
import cz.obvano.network.api.response.StripItemsGroupedResponse
import cz.obvano.network.api.response.StripResponse
import cz.obvano.network.api.response.VideoDetailParentParentResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import kotlinx.coroutines.flow.Flow

/**
 * Strips, titles, videos and notifications over the content gateway (the remote source behind
 * [apiService]). Calls carry the stored access token; items are mapped for the user's tier
 * (AppPreferences.subscriptionLevel), which also picks the page layout's userLevel.
 */
class StripRepositoryImpl(
    private val context: Context,
    private val apiService: ContentService,
    private val stripRemoteSource: AuthRemoteSource,
    private val appPreferences: AppPreferences,
    private val ageRatingUseCase: AgeRatingUseCase,
    private val authRepository: AuthRepository,
) : StripRepository {

    /**
     * Read from preferences on every use, so a token stored later is sent by the next call; a
     * missing token is passed on through orEmpty.
     */
    private val accessToken: String
        get() = appPreferences.accessToken.orEmpty()

    /**
     * Falls back to the FREE tier's level when no plan is stored, so the mappers and userLevel
     * always have a level to use.
     */
    private val userPlanLevel: Int
        get() = appPreferences.subscriptionLevel ?: SubscriptionTier.FREE.level

    /** The tier's name as the layout service takes it: FREE, LIGHT or PREMIUM. */
    private val userLevel: String
        get() = SubscriptionTier.fromValue(userPlanLevel).name

    /**
     * Comes directly from apiService.state. refreshNotificationCount does not write to it here, so
     * what callers see depends on that state alone.
     */
    override val notificationCount: Flow<Int>
        get() = apiService.state

    /**
     * Throws IllegalStateException both when the call fails and when it succeeds without strip
     * data, because mapRpc leaves data null in either case.
     */
    override suspend fun getStrip(externalKey: String): Strip =
        apiService.fetchRatingList(externalKey).mapRpc<StripDataResponse, Strip> { it.toStrip() }.data
            ?: throw IllegalStateException("strip $externalKey not loaded")

    /** The strip by its id, else by its slug. */
    override suspend fun getStrip(vdmId: String?, slug: String?): Pair<Boolean, Strip?> {
        // With an id, the profile-image call is made and the slug, or an empty one, is sent with
        // it; without an id, the slug alone selects the strip. The Boolean is true only for a
        // success status, and the strip can still be null on success.
        val raw = if (vdmId != null) apiService.fetchProfileImage(vdmId, slug.orEmpty()) else apiService.fetchRatingList(slug.orEmpty())
        val response = raw.mapRpc<StripDataResponse, Strip> { it.toStrip() }
        return Pair(response.status is ApiResult.Success, response.data)
    }

    /** The strips of the channel's page layout; none when it does not load. */
    override suspend fun getByChannelId(channelId: String): List<Strip> =
        fetchStrips(channelId).data.orEmpty()

    /** The genres, as items (the genre strip and the genre filter). */
    override suspend fun loadStrips(): Result<List<StripItem>> {
        val response = apiService.fetchUser().mapRpc<List<StripItemResponse>, List<StripItem>> { items -> items.toItems() }
        // A failure carries the gateway's error message, or "genres not loaded" when no error came
        // back; a success without data gives an empty list.
        return if (response.status is ApiResult.Success) {
            Result.success(response.data.orEmpty())
        } else {
            Result.failure(IllegalStateException(response.error?.message ?: "genres not loaded"))
        }
    }

    /** The homepage's layout id. */
    override suspend fun fetchStrips(): String =
        (apiService.fetchImages(HOMEPAGE, userLevel).mapRpc<LayoutServeResponse, String> { it.id }).data.orEmpty()

    /**
     * Blocks are ordered by position before mapping, so positions 3, 1, 2 come out as 1, 2, 3.
     * sortedBy is stable, so blocks with equal positions keep the response order. The request
     * carries the tier name from userLevel.
     */
    override suspend fun fetchStrips(pageSlug: String): ApiResponse<List<Strip>> =
        apiService.fetchImages(pageSlug, userLevel).mapRpc<LayoutServeResponse, List<Strip>> { layout ->
            layout.layoutBlocks.sortedBy { it.position }.map { it.stripData.toStrip() }
        }

    /**
     * The reply of this call is not used, and nothing is returned to the caller.
     */
    override suspend fun refreshNotificationCount(profileId: String) {
        apiService.fetchQuality(profileId, accessToken)
    }

    /** The TV channels, as items. */
    override suspend fun fetchStripItems(): ApiResponse<List<StripItem>> =
        apiService.fetchBanners().mapRpc<List<StripItemResponse>, List<StripItem>> { it.toItems() }

    /** A title's bonuses, a page at a time. */
    override suspend fun getStripsPaged(showId: String, profileId: String, offset: Int, limit: Int): ApiResponse<List<StripItem>> =
        apiService.fetchEpisodes(showId, accessToken, profileId, limit, offset)
            .mapRpc<List<StripItemResponse>, List<StripItem>> { it.toItems() }

    /** The scenario's fallback items, for when recommendations fail. */
    override suspend fun loadScenarioItems(scenarioId: String): ApiResponse<List<StripItem>>? =
        apiService.fetchLiveChannel(scenarioId).mapRpc<StripFallbackResponse, List<StripItem>> { fallback ->
            fallback.items.map { it.toStripItem(recommId = fallback.scenario, userPlanLevel = userPlanLevel) }
        }

    /**
     * Sends the id list with the tier name; the result has whatever order and members the gateway
     * returns.
     */
    override suspend fun getItems(ids: List<String>): ApiResponse<List<StripItem>> =
        apiService.fetchRecommendations(ids, userLevel).mapRpc<List<StripItemResponse>, List<StripItem>> { it.toItems() }

    /**
     * The map always holds the three keys SERIES, MOVIE and EPISODE, even when a group is empty.
     * Items in each group carry that group's own recommendation id.
     */
    override suspend fun searchItems(query: String, ageRating: AgeRating?): ApiResponse<Map<StripType, List<StripItem>>> =
        apiService.updateAgeRating(query, accessToken, ageRating)
            .mapRpc<StripItemsGroupedResponse, Map<StripType, List<StripItem>>> { found ->
                mapOf(
                    StripType.SERIES to found.series.map { it.toStripItem(recommId = found.seriesRecombeeId, userPlanLevel = userPlanLevel) },
                    StripType.MOVIE to found.movies.map { it.toStripItem(recommId = found.movieRecombeeId, userPlanLevel = userPlanLevel) },
                    StripType.EPISODE to found.episodes.map { it.toStripItem(recommId = found.episodeRecombeeId, userPlanLevel = userPlanLevel) },
                )
            }

    /**
     * Each suggestion keeps only the id and the title.
     */
    override suspend fun searchAutocomplete(term: String, ageRating: AgeRating?): ApiResponse<List<SearchAutocomplete>> =
        apiService.verifyAgeRating(term, accessToken, ageRating)
            .mapRpc<List<cz.obvano.network.api.response.SearchAutocompleteResponse>, List<SearchAutocomplete>> { found ->
                found.map { SearchAutocomplete(it.id, it.title) }
            }

    /**
     * Sends the access token, which the slug lookup below does not. Both map through toShowDetail
     * with the rating's upper age, or 18 when there is no rating.
     */
    override suspend fun getShowById(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<ShowDetail> =
        apiService.fetchCollections(id, profileId, accessToken)
            .mapRpc<ShowDetailParentParentResponse, ShowDetail> { it.title.toShowDetail(ageRating.adultMode(), userPlanLevel) }

    /**
     * Looked up by slug and profile only; the request has no token.
     */
    override suspend fun getShowBySlug(slug: String, profileId: String, ageRating: AgeRating?): ApiResponse<ShowDetail> =
        apiService.fetchProgress(slug, profileId)
            .mapRpc<ShowDetailParentParentResponse, ShowDetail> { it.title.toShowDetail(ageRating.adultMode(), userPlanLevel) }

    /**
     * Each season is mapped with the current plan level.
     */
    override suspend fun getSeasons(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<List<Season>> =
        apiService.fetchTrailers(id, accessToken, profileId)
            .mapRpc<List<SeasonResponse>, List<Season>> { seasons -> seasons.map { it.toSeason(userPlanLevel) } }

    /** The episode orderings the detail's sort sheet offers; no backend call. */
    override suspend fun getEpgFlow(): ApiResponse<List<EpisodeOrdering>> =
        ApiResponse(
            ApiResult.Success,
            listOf(
                EpisodeOrdering(context.getString(R.string.episode_ordering_oldest), SortOrder.ASC),
                EpisodeOrdering(context.getString(R.string.episode_ordering_newest), SortOrder.DESC),
            )
        )

    /**
     * The date is sent in LocalDate.toString's ISO form (yyyy-MM-dd). Each programme is copied
     * with the given strip, so the items belong to the caller's strip whatever strip the mapper
     * set.
     */
    override suspend fun getPrograms(channelId: String, date: java.time.LocalDate, strip: Strip): ApiResponse<List<StripItem>> =
        apiService.fetchSubtitles(channelId, date.toString()).mapRpc<EpgProgramListResponse, List<StripItem>> { list ->
            list.items.map { it.toStripItem(recommId = list.recommId, userPlanLevel = userPlanLevel).copy(strip = strip) }
        }

    /**
     * Sends the token and profile. The video is mapped with the rating's upper age, or 18 when
     * there is no rating.
     */
    override suspend fun getVideo(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<VideoDetail> =
        apiService.fetchEpisode(id, accessToken, profileId)
            .mapRpc<VideoDetailParentParentResponse, VideoDetail> { it.video.toVideoDetail(ageRating.adultMode(), userPlanLevel) }

    /**
     * Only the serial number reaches the gateway; the video is then mapped the same way as in
     * getVideo.
     */
    override suspend fun fetchBySerial(serialNumber: String, id: String?, ageRating: AgeRating?): ApiResponse<VideoDetail> =
        apiService.fetchCategory(serialNumber)
            .mapRpc<VideoDetailParentParentResponse, VideoDetail> { it.video.toVideoDetail(ageRating.adultMode(), userPlanLevel) }

    /**
     * A missing profile is sent as an empty one.
     */
    override suspend fun getBonusById(id: String, profileId: String?, ageRating: AgeRating?): ApiResponse<BonusDetail> =
        apiService.fetchChannel(id, accessToken, profileId.orEmpty()).mapRpc<BonusDetailParentParentResponse, BonusDetail> { parent ->
            val video = parent.video
            // List state, notification state, age flags and flags come from the parent title; the
            // remaining fields come from the video itself.
            val show = parent.title.toShowDetail(ageRating.adultMode(), userPlanLevel)
            // A missing drupalId becomes -1 and a missing playId becomes an empty string. The type
            // text is upper-cased for StripType.valueOf, which throws IllegalArgumentException for
            // a name that has no constant, and mapRpc does not catch that exception.
            BonusDetail(
                id = video.id,
                drupalId = video.drupalId ?: -1,
                inMyList = show.inMyList,
                image = video.image.toImage(),
                notificationEnabled = show.notificationEnabled,
                title = video.name,
                additionals = video.additionals?.toAdditionals(),
                type = StripType.valueOf(video.type.uppercase()),
                distribution = video.distribution?.toDistribution(),
                playId = video.playId ?: "",
                affiliation = null,
                adultOnly = show.adultOnly,
                notForKids = show.notForKids,
                bonuses = video.bonuses.toItems(),
                celebrities = video.celebrities.toItems(),
                flags = show.flags,
                show = show,
            )
        }

    /**
     * Asks for a page of one bonus at offset 0. A success with an empty list gives null data,
     * because firstOrNull returns null and mapRpc passes it through.
     */
    override suspend fun fetchFirstTitleBonus(showId: String, userId: String, ageRating: AgeRating?): ApiResponse<StripItem> =
        apiService.fetchEpisodes(showId, accessToken, userId, 1, 0)
            .mapRpc<List<StripItemResponse>, StripItem> { it.firstOrNull()?.toStripItem(userPlanLevel = userPlanLevel) }

    /**
     * Only each entry's videoId is kept.
     */
    override suspend fun getWatchlist(profileId: String): ApiResponse<List<String>> =
        apiService.fetchStreams(profileId, accessToken)
            .mapRpc<List<IsContentInMyListResponse>, List<String>> { list -> list.map { it.videoId } }

    /**
     * As with the other calls mapped to Unit, the reply body is dropped and only the status and
     * error remain; data is Unit only when the reply had data.
     */
    override suspend fun deleteItem(itemId: String, profileId: String): ApiResponse<Unit> =
        apiService.fetchCast(itemId, accessToken, profileId).mapRpc<Any, Unit> { }

    /** Asks to be told about a title's new episodes ("notify me"). */
    override suspend fun subscribe(vdmId: String, drupalId: Int, type: Int, profileId: String?): ApiResponse<Boolean> =
        apiService.fetchPlaylist(vdmId, drupalId, type, profileId.orEmpty(), accessToken)
            .mapRpc<NotificationRequestResponse, Boolean> { it.requested }

    /**
     * Marks the ids as viewed for the session; the reply body is dropped.
     */
    override suspend fun markAsViewed(ids: List<String>, sessionId: String): ApiResponse<Unit> =
        apiService.fetchFavorites(sessionId, accessToken, ids).mapRpc<Any, Unit> { }

    /**
     * Reports the ids as displayed for the profile; the reply body is dropped.
     */
    override suspend fun markDisplayed(profileId: String, ids: List<String>): ApiResponse<Unit> =
        apiService.postEvent(profileId, accessToken, ids).mapRpc<Any, Unit> { }

    /**
     * Upsell and released are flat lists, while recommended keeps its inner groups, and each group
     * is mapped item by item.
     */
    override suspend fun loadForUser(profileId: String): ApiResponse<NotificationGrouping> =
        apiService.fetchHistory(accessToken, profileId).mapRpc<NotificationListResponse, NotificationGrouping> { list ->
            NotificationGrouping(
                upsell = list.upsell.map { it.toNotification() },
                released = list.released.map { it.toNotification() },
                recommended = list.recommended.map { group -> group.map { it.toNotification() } },
            )
        }

    /**
     * Sends the single message id with the profile and token; the reply body is dropped.
     */
    override suspend fun markAsRead(id: String, profileId: String): ApiResponse<Unit> =
        apiService.fetchRelated(profileId, accessToken, id).mapRpc<Any, Unit> { }

    /** ContentApi2.fetchMetadata sends notifications.message.detail (NotificationDetailCall: token, profile, message). */
    override suspend fun loadNotification(messageId: String, profileId: String): ApiResponse<Notification> =
        apiService.fetchMetadata(accessToken, profileId, messageId).mapRpc<NotificationItemResponse, Notification> { it.toNotification() }

    /**
     * Keeps only the link text from the reply.
     */
    override suspend fun generateDeepLink(vdmId: String, profileId: String): ApiResponse<String> =
        apiService.postRating(vdmId, profileId, accessToken)
            .mapRpc<cz.obvano.network.api.response.GenerateDeepLinkResponse, String> { it.deepLink }

    /** Adds the title to the profile's list. */
    override suspend fun getStrips(vdmId: String?, profileUlid: String?): ApiResponse<Unit> =
        apiService.postComment(vdmId.orEmpty(), profileUlid.orEmpty(), accessToken).mapRpc<Any, Unit> { }

    /** Sends the profile's like or dislike of a title. */
    override suspend fun load(profileId: String?, vdmId: String?, liked: Boolean): ApiResponse<Unit> =
        apiService.updateSettings(liked, profileId.orEmpty(), accessToken, vdmId.orEmpty()).mapRpc<Any, Unit> { }

    /** Removes the profile's rating of a title (ContentApi2.fetchSearch sends user.user.profile.rating.remove). */
    override suspend fun fetchForProfile(profileId: String?, vdmId: String?): PlayerProfilesModel =
        apiService.fetchSearch(profileId.orEmpty(), accessToken, vdmId.orEmpty()).mapRpc<Any, Unit> { }

    override suspend fun loadTitleNext(id: String, profileId: String): ApiResponse<StripItem> =
        apiService.fetchSchedule(id, accessToken, profileId)
            .mapRpc<StripItemResponse, StripItem> { it.toStripItem(userPlanLevel = userPlanLevel) }

    /** The strip [channels] names (its slug) for [day], wrapped with its load state. */
    override suspend fun getSchedule(day: Int?, channels: String?): StripResponse {
        // The channels text is sent as the strip's slug, and the raw strip data is kept without
        // mapping.
        val strip = apiService.fetchRatingList(channels.orEmpty())
            .mapRpc<StripDataResponse, StripDataResponse> { it }
        // A failure still returns a wrapper, with showInfoMessage true, the error's message and an
        // empty type. The scenario id is taken from the strip's data source when one is present.
        return StripResponse(
            type = strip.data?.stripType ?: "",
            stripData = strip.data,
            showInfoMessage = strip.status !is ApiResult.Success,
            infoMessage = strip.error?.message,
            recombeeScenarioId = strip.data?.recombeeDataSource?.scenario,
        )
    }

    /**
     * Maps each item with the current plan level and passes no recommendation id of its own.
     */
    private fun List<StripItemResponse>.toItems(): List<StripItem> =
        map { it.toStripItem(userPlanLevel = userPlanLevel) }

    /** The adult mode the detail mappers compare a title's age rating with: the rating's upper age. */
    private fun AgeRating?.adultMode(): Int = this?.ageTo ?: 18

    companion object {
        /**
         * The homepage layout's slug, which fetchStrips() uses to get the layout id.
         */
        const val HOMEPAGE = "homepage"

        /**
         * The data of a remote-source result (the call's JSON-RPC response wrapped by tryOnline),
         * mapped; the status and error are kept. A success without data gives no data.
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <T, R> Any?.mapRpc(transform: (T) -> R?): ApiResponse<R> {
            // The receiver must be an ApiResponse, or this cast fails with ClassCastException; T
            // is checked only when transform first uses the data.
            val response = this as ApiResponse<BaseJsonRpcResponse<T>>
            // Null when the wrapper's data, its JSON-RPC result or that result's data is missing.
            val data = response.data?.result?.data
            // On success, transform runs only on non-null data and may return null itself. For
            // example, an empty list mapped with firstOrNull gives a success with null data.
            return if (response.status is ApiResult.Success) {
                ApiResponse(response.result, data?.let(transform), null)
            } else {
                // A failure keeps the status and error and drops any data that came with it.
                ApiResponse(response.result, null, response.error)
            }
        }
    }
}
