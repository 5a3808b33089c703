/*
 * Implements ContentApi2 so that each fetch, post, update and verify method builds a suspend block
 * and hands it to tryOnline, which passes it to tryOnlineJsonRpc with the block's result cast to a
 * Retrofit Response<Any>. A block is either a lambda calling a helper on this class or a small
 * request object built from this source and the arguments. Request objects read this instance's
 * public fields, as StripEpgFetch reads context and apiService, so those fields must stay
 * reachable from them. A counter flow starts at 0 and can be reset, and the companion turns an
 * AgeRating into backend filter maps.
 */
package app.core

import android.content.Context
import cz.obvano.domain.model.AgeRating
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response

class StripRemoteSourceImpl(
    val context: Context,
    val dataSource: ContentApi,
    val apiService: ContentApi3
) : ContentApi2 {
    override suspend fun fetchProfile(source: String): Any? =
        tryOnline(block = { getCurrentlyPlayingProgram(source) })

    override suspend fun fetchSeries(stripSource: String, profileUlid: String): Any? =
        tryOnline(block = { fetchRatingList(stripSource, profileUlid) })

    /**
     * The bound reference creates the request object when fetchEpisode is called, and tryOnline
     * invokes it later; every call gets its own object, so no arguments are shared between calls.
     */
    override suspend fun fetchEpisode(remote: String, vdmId: String, profileId: String): Any? =
        tryOnline(block = GetVideoDetailContinuation(this, remote, vdmId, profileId)::invoke)

    /**
     * limit and offset reach the request object unchanged; no bounds are checked here.
     */
    override suspend fun fetchEpisodes(
        source: String,
        itemId: String,
        accessToken: String,
        limit: Int,
        offset: Int
    ): Any? =
        tryOnline(block = TitleBonusesRequest(this, source, itemId, accessToken, limit, offset)::invoke)

    override suspend fun fetchSchedule(
        source: String,
        accessToken: String,
        profileId: String
    ): Any? =
        tryOnline(block = GetNextTitleItemContinuation(this, source, accessToken, profileId)::invoke)

    override suspend fun fetchStreams(source: String, profileId: String): Any? =
        tryOnline(block = { MyWatchlistContinuation.getMyWatchlist(this, source, profileId) })

    override suspend fun fetchChannel(
        source: String,
        accessToken: String,
        profileId: String
    ): Any? =
        tryOnline(block = ChannelFetchCoroutine(this, source, accessToken, profileId)::invoke)

    /**
     * The reference points at invokeSuspend, not invoke; whichever member is used must fit the
     * block type suspend () -> Any?.
     */
    override suspend fun fetchConfig(): Any? =
        tryOnline(block = GenerateDeviceIdCoroutine(this)::invokeSuspend)

    override suspend fun fetchGenre(genreId: String): Any? =
        tryOnline(block = GetAllNotificationTopicsContinuation(this, genreId)::invoke)

    /**
     * The helper takes the arguments in a different order than this signature: accessToken,
     * refreshToken, remoteSource, pairingCode. Keep that mapping if either side changes.
     */
    override suspend fun fetchStrip(
        remoteSource: String,
        accessToken: String,
        refreshToken: String,
        pairingCode: String
    ): Any? =
        tryOnline(
            block = { PairTvRequestContinuation.pairNewTv(this, accessToken, refreshToken, remoteSource, pairingCode) }
        )

    /**
     * RecommendationsCoroutine takes the id list before this source, unlike most request objects
     * here.
     */
    override suspend fun fetchRecommendations(ids: List<String>, source: String): Any? =
        tryOnline(block = RecommendationsCoroutine(ids, this, source)::invoke)

    /**
     * profileId is passed before source, the reverse of this method's parameter order.
     */
    override suspend fun fetchFavorites(
        source: String,
        profileId: String,
        ids: List<String>
    ): Any? =
        tryOnline(block = ViewedNotificationsMarker(this, profileId, source, ids)::invoke)

    override suspend fun fetchHistory(source: String, profileId: String): Any? =
        tryOnline(block = NotificationListFetcher(this, source, profileId)::invoke)

    override suspend fun fetchLiveChannel(source: String): Any? =
        tryOnline(block = { getStripFallback(source) })

    /**
     * limit may be null and is forwarded as is. accessToken moves ahead of profileId in the
     * constructor.
     */
    override suspend fun fetchPlaylist(
        source: String,
        limit: Int?,
        offset: Int,
        profileId: String,
        accessToken: String
    ): Any? =
        tryOnline(
            block = RequestNotificationsCoroutine(this, accessToken, profileId, source, limit, offset)::invoke
        )

    override suspend fun fetchNotifications(source: String): Any? =
        tryOnline(block = { getNextPlayingProgram(source) })

    override suspend fun updateAgeRating(
        source: String,
        profileId: String,
        rating: AgeRating?
    ): Any? =
        tryOnline(block = { searchItems(source, profileId, rating) })

    override suspend fun updateSettings(
        liked: Boolean,
        source: String,
        profileUlid: String,
        accessToken: String
    ): Any? =
        tryOnline(
            block = { addRating(liked, source, profileUlid, accessToken) }
        )

    override suspend fun fetchSearch(source: String, profileUlid: String, videoId: String): Any? =
        tryOnline(
            block = RemoveRatingContinuation(this, source, profileUlid, videoId)::invoke
        )

    /**
     * Same argument layout as fetchPlaylist; only the request class differs.
     */
    override suspend fun fetchAlbum(
        source: String,
        limit: Int?,
        offset: Int,
        profileId: String,
        accessToken: String
    ): Any? =
        tryOnline(
            block = AlbumFetchCoroutine(this, accessToken, profileId, source, limit, offset)::invoke
        )

    override suspend fun fetchPlaylistPage(
        source: String,
        limit: Int?,
        offset: Int,
        profileId: String,
        accessToken: String
    ): Any? =
        tryOnline(
            block = CancelNotificationsCoroutine(this, accessToken, profileId, source, limit, offset)::invoke
        )

    override suspend fun fetchProgress(source: String, profileId: String): Any? =
        tryOnline(block = ShowDetailBySlugFetchCoroutine(this, source, profileId)::fetch)

    override suspend fun fetchRatingList(source: String): Any? =
        tryOnline(block = RatingListFetchCoroutine(this, source)::invoke)

    override suspend fun fetchUser(): Any? =
        tryOnline(block = ProfilesCoroutine(this)::invoke)

    override suspend fun fetchAssets(
        source: String,
        titleId: String,
        profileId: String,
        limit: Int,
        offset: Int,
        sortOrder: SortOrder
    ): Any? =
        tryOnline(
            block = { fetchTitleEpisodes(source, titleId, profileId, limit, offset, sortOrder) }
        )

    /**
     * sendDisplayAck receives profileId before source.
     */
    override suspend fun postEvent(source: String, profileId: String, ids: List<String>): Any? =
        tryOnline(
            block = { sendDisplayAck(profileId, source, ids) }
        )

    override suspend fun postComment(
        source: String,
        accessToken: String,
        profileId: String
    ): Any? =
        tryOnline(
            block = AddToCollectionCoroutine(this, accessToken, profileId, source)::invokeSuspend
        )

    override suspend fun fetchBanners(): Any? =
        tryOnline(block = GetAllChannelsCall(this)::invoke)

    override suspend fun postRating(source: String, profileId: String, accessToken: String): Any? =
        tryOnline(block = PostRatingCoroutine(this, source, profileId, accessToken)::invoke)

    /**
     * Only this method supplies an onData handler: tryOnlineJsonRpc gets applyNotificationCount,
     * which casts the value it receives to BaseJsonRpcResponse<NotificationCountResponse>?, while
     * every other method keeps the empty default. A value of another type makes that cast throw.
     */
    override suspend fun fetchQuality(profileId: String, accessToken: String): Any? =
        tryOnline(
            { applyNotificationCount(it as cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.NotificationCountResponse>?) },
            block = { getNotificationCountContinuation(accessToken, profileId) }
        )

    override suspend fun verifyAgeRating(
        source: String,
        profileId: String,
        rating: AgeRating?
    ): Any? =
        tryOnline(block = AgeRatingVerifyCoroutine(this, source, profileId, rating)::invoke)

    /**
     * The request object is built with both of its extra arguments null.
     */
    override suspend fun fetchPromo(): Any? =
        tryOnline(block = BonusDetailContinuation2(this, null, null)::invoke)

    override suspend fun fetchMetadata(
        source: String,
        profileId: String,
        accessToken: String
    ): Any? =
        tryOnline(block = NotificationDetailCall(this, source, profileId, accessToken)::invoke)

    /**
     * The values 1000 and 0 are fixed here and cannot be set by callers.
     */
    override suspend fun fetchTrailers(source: String, titleId: String, accessToken: String): Any? =
        tryOnline(block = GetTitleSeasonsCoroutine(this, source, titleId, accessToken, 1000, 0)::invokeSuspend)

    /**
     * removeFromCollection gets profileUlid, accessToken and source, the reverse of the parameter
     * order.
     */
    override suspend fun fetchCast(
        source: String,
        accessToken: String,
        profileUlid: String
    ): Any? =
        tryOnline(
            block = { removeFromCollection(profileUlid, accessToken, source) }
        )

    override suspend fun fetchProfileImage(source: String, profileId: String): Any? =
        tryOnline(block = { requestStripById(source, profileId) })

    override suspend fun fetchCollections(
        source: String,
        profileId: String,
        accessToken: String
    ): Any? =
        tryOnline(block = CollectionsFetchCoroutine(this, source, profileId, accessToken)::invoke)

    /**
     * profileId comes first in this signature, but source is passed first to the helper.
     */
    override suspend fun fetchRelated(profileId: String, source: String, vdmId: String): Any? =
        tryOnline(block = { setAllNotificationsReadContinuation(source, profileId, vdmId) })

    override suspend fun fetchAds(): Any? =
        tryOnline(block = AppStatusFetcher(this)::invoke)

    /**
     * Only remote is given; the other constructor arguments are null.
     */
    override suspend fun fetchCategory(remote: String): Any? =
        tryOnline(block = VideoDetailFetcher(this, null, remote, null, null)::invoke)

    /**
     * The request object itself is passed as the block without ::invoke, so
     * EpgProgramListCoroutine must be usable as a suspend () -> Any?.
     */
    override suspend fun fetchSubtitles(source: String, channelId: String): Any? =
        tryOnline(block = EpgProgramListCoroutine(this, source, channelId))

    override suspend fun fetchOffers(): Any? =
        tryOnline(block = OffersCoroutine(this, null, null)::invoke)

    /**
     * StripEpgFetch implements suspend () -> Any?, so the instance is the block.
     */
    override suspend fun fetchSchedulePeriod(date: LocalDate, channelIds: List<String>): Any? =
        tryOnline(block = StripEpgFetch(this, date, channelIds))

    override suspend fun fetchDetail(slug: String): Any? =
        tryOnline(block = { isDeviceIdValid(slug) })

    override suspend fun fetchImages(source: String, slug: String): Any? =
        tryOnline(block = GetStripsByPageSlugCoroutine(this, source, slug)::invokeSuspend)

    /** The blocks hand back the Retrofit response untyped; the JSON-RPC wrapper reads its envelope. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun tryOnline(onData: suspend (Any) -> Unit = {}, block: suspend () -> Any?): Any? =
        tryOnlineJsonRpc(onData = onData) { block() as Response<Any> }

    /**
     * Declared as MutableStateFlow, so any holder of this source can write the value. Creation and
     * resetState both set it to 0.
     */
    override val state: MutableStateFlow<Int> = FlowUtils.createStateHolder(0)

    override fun resetState() {
        // StateFlow skips equal values, so if the value is already 0, collectors receive nothing
        // new.
        state.value = 0
    }

    override val authService
        get() = app.core.AwaitHelper

    companion object {
        // Builds backend filters for the rating's genres and its age range.
        fun buildAgeFilters(remoteSource: StripRemoteSourceImpl, rating: AgeRating?): ArrayList<LinkedHashMap<String, Any?>> {
            // Filters are appended in a fixed order: genres first, then age. For example, genres
            // ["drama", "comedy"] with ageFrom 12 and ageTo 15 give GENRES EQUALS drama, GENRES
            // EQUALS comedy, AGE_RESTRICTION LESS_EQUALS "15", AGE_RESTRICTION MORE_EQUALS "12". A
            // null rating gives an empty list.
            val list = ArrayList<LinkedHashMap<String, Any?>>()
            if (rating != null) {
                val genres = rating.genres
                // Null genres add no genre filters, but the two age filters still follow.
                if (genres != null) {
                    val elements = genres.iterator()
                    while (elements.hasNext()) {
                        // Each element is cast to String; any other element type throws
                        // ClassCastException.
                        val genre = elements.next() as String
                        val filterObj = createFilter(BackendFilterKey.GENRES, FilterOperator.EQUALS, genre)
                        list.add(filterObj)
                    }
                }
            }
            if (rating != null) {
                val ageKey = BackendFilterKey.AGE_RESTRICTION
                // The upper bound uses ageTo with LESS_EQUALS and is added before the lower bound
                // from ageFrom with MORE_EQUALS.
                val filterTo = createFilter(ageKey, FilterOperator.LESS_EQUALS, rating.ageTo.toString())
                list.add(filterTo)
                val filterFrom = createFilter(ageKey, FilterOperator.MORE_EQUALS, rating.ageFrom.toString())
                list.add(filterFrom)
            }
            return list
        }

        fun createFilter(
            key: BackendFilterKey,
            operator: FilterOperator?,
            value: String
        ): LinkedHashMap<String, Any?> {
            // Entries are inserted as type, value, operator. type comes from the key's beValue,
            // and the operator entry holds null when no operator is given.
            return MapBuilder.toLinkedMap(
                "type" to key.beValue,
                "value" to value,
                "operator" to operator?.value
            )
        }
    }
}
