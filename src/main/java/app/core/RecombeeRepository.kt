/*
 * Implements VideoApi on top of RecombeeApi, using AppPreferences for the session key, user id and
 * brightness level. The playlist fetch and every write call (bookmarks, purchases, ratings, view
 * portions, detail views) read the session key first and return a 401 without touching the remote
 * when it is null. Paging sources and the list fetches receive this repository, and the paging
 * sources also receive the ContentApi2. The list fetches run inside tryOnline. buildQuery
 * assembles its filter from a fixed type test followed by optional clauses joined with "and".
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.network.api.request.AddPurchaseRequest
import cz.obvano.network.api.request.BookmarksRequest
import cz.obvano.network.api.request.DetailViewRequest
import cz.obvano.network.api.request.RatingRequest
import cz.obvano.network.api.request.ViewPortionRequest
import java.util.Locale
import okhttp3.ResponseBody.Companion.toResponseBody
import app.core.tryOnline as tryOnlineDefault
import retrofit2.Response

/**
 * Lets code that refers to RecombeeRemoteSourceImpl get this class.
 */
typealias RecombeeRemoteSourceImpl = RecombeeRepository

class RecombeeRepository(
    val remoteSource: RecombeeApi,
    val settings: AppPreferences,
    val dispatcher: ContentApi2,
) : VideoApi {
    /**
     * Sends the brightnessLevel the caller passes, while the paging sources read it from settings.
     */
    override suspend fun fetchPlaylist(playlistId: String, brightnessLevel: Int): Response<RecombeeResponse> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.getNextItems(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", playlistId, brightnessLevel)
        } ?: noSessionKey()
    }

    override suspend fun postBookmarks(bookmarksRequest: BookmarksRequest): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.addBookmark(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", bookmarksRequest)
        } ?: noSessionKey()
    }

    /**
     * The userId comes from the caller here, while getRatings and getUserItems read it from
     * settings.
     */
    override suspend fun deleteBookmark(userId: String, itemId: Int): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.deleteBookmark(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", userId, itemId)
        } ?: noSessionKey()
    }

    override suspend fun postPurchase(addPurchaseRequest: AddPurchaseRequest): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.addPurchase(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", addPurchaseRequest)
        } ?: noSessionKey()
    }

    override fun streamStrip(
        startId: Int,
        ageRating: AgeRating?,
        strip: Strip?,
        referenceItemId: String?,
        pageSize: String?,
        restrictedItems: String?,
        tag: String?,
        excludeVdmId: List<String>,
        enablePlaceholders: Boolean
    ): RecombeeStripPagingSource = run {
        // brightnessLevel is read from settings once, when the source is built, so later changes
        // do not reach an existing source.
        RecombeeStripPagingSource(

            startId,
            settings.brightnessLevel,
            ageRating,
            strip,
            this,
            dispatcher,
            referenceItemId,
            pageSize,
            restrictedItems,
            tag,
            excludeVdmId,
            enablePlaceholders
        )
    }

    /**
     * Built the same way as streamStrip, with itemId in the slot that streamStrip fills with
     * referenceItemId.
     */
    override fun observeStrip(
        startId: Int,
        ageRating: AgeRating?,
        strip: Strip?,
        itemId: String,
        pageSize: String?,
        restrictedItems: String?,
        tag: String?,
        excludeVdmId: List<String>,
        enablePlaceholders: Boolean
    ): RecombeeItemsPagingSource = RecombeeItemsPagingSource(
        startId, settings.brightnessLevel, ageRating, strip, this, dispatcher,
        itemId, pageSize, restrictedItems, tag, excludeVdmId, enablePlaceholders
    )

    override suspend fun fetchStripVideos(
        primaryStripId: String?,
        startId: Int,
        referenceItemId: String,
        tag: Boolean,
        ageRating: AgeRating?,
        pageSize: String?,
        restrictedItems: String?,
        excludedVdmIds: List<String>
    ) = tryOnlineDefault {
        // Arguments follow getItemsToItem's parameter order rather than this method's, so any
        // change here must be matched against that signature.
        getItemsToItem(
            referenceItemId,
            startId,
            primaryStripId,
            tag,
            excludedVdmIds,
            pageSize,
            restrictedItems,
            ageRating
        )
    }

    override suspend fun postRating(items: RatingRequest): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.addRating(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", items)
        } ?: noSessionKey()
    }

    override suspend fun fetchStripInfo(
        tag: String,
        limit: Int
    ) = tryOnlineDefault {
        // Builds the fetcher and invokes it at once, so nothing is kept between calls.
        NextItemsFetcher(
            this, tag, limit
        )()
    }

    override suspend fun postViewPortion(request: ViewPortionRequest): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.setViewPortion(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", request)
        } ?: noSessionKey()
    }


    override suspend fun fetchVideoList(
        primaryStripId: String?,
        transformedRecombeeResult: String?,
        startId: Int,
        referenceItemId: Boolean,
        strategy: List<String>?,
        limit: AgeRating?,
        pageSize: String?,
        restrictedItems: String?,
        excludedVdmIds: List<String>
    ) = tryOnlineDefault {
        // The named arguments give this method's parameters different roles:
        // transformedRecombeeResult is the user id, startId the count, referenceItemId the filter
        // switch, strategy the included ids, pageSize and restrictedItems the category and
        // placement filters, and limit the age rating.
        GetItemsToUserCoroutine(
            repository = this,
            userId = transformedRecombeeResult,
            count = startId,
            scenarioId = primaryStripId,
            useFilter = referenceItemId,
            includeIds = strategy,
            excludeIds = excludedVdmIds,
            filterCategory = pageSize,
            filterPlacement = restrictedItems,
            ageRating = limit
        )()
    }


    /**
     * Unlike the write calls, this call is not refused when the session key or user id is missing;
     * each is sent as an empty string.
     */
    override suspend fun getRatings(): Response<List<Any>> =
        remoteSource.listUserRatings(settings.getSessionKey() ?: "", "YOUR_RECOMBEE_DATABASE_ID", settings.userId.orEmpty())

    /**
     * Uses the same empty-string fallback as getRatings.
     */
    override suspend fun getUserItems(): Response<List<Any>> =
        remoteSource.listUserBookmarks(settings.getSessionKey() ?: "", "YOUR_RECOMBEE_DATABASE_ID", settings.userId.orEmpty())

    override suspend fun postDetailView(request: DetailViewRequest): Response<Unit> {
        return settings.sessionKey?.let { sessionKey ->
            remoteSource.addDetailView(sessionKey, "YOUR_RECOMBEE_DATABASE_ID", request)
        } ?: noSessionKey()
    }


        // Builds the Recombee filter expression for the given item, channel, genre and age constraints
        fun buildQuery(
            list: List<String>?,
            excludedVdmIds: List<String>,
            channelId: String?,
            tag: String?,
            ageRating: AgeRating?,
        ): String {
            // Every clause after the type test starts with " and ", so any subset can be appended.
            // For example, list ["a","b"], no exclusions, channelId "c" and the rest null give the
            // type test followed by and 'xVdmId' in {"a","b"} and "c" in 'xChannels'.
            return buildString {
                append("'type' in {\"movie\", \"series\", \"episode\"}")
                // A null or empty list adds no inclusion clause, so it places no restriction
                // rather than matching nothing.
                if (!list.isNullOrEmpty())
                    append(
                        String.format(
                            Locale.getDefault(), " and 'xVdmId' in {%s}",
                            list.joinToString(",") { s ->
                                "\"${s}\""
                            }
                        )
                    )
                // Each id is wrapped in double quotes, and the ids are joined with commas without
                // spaces.
                if (excludedVdmIds.isNotEmpty())
                    append(
                        String.format(
                            Locale.getDefault(), " and 'xVdmId' not in {%s}",
                            excludedVdmIds.joinToString(",") { s ->
                                "\"${s}\""
                            }
                        )
                    )
                // The channel and the genre below are tested as members of the item's set
                // property.
                if (channelId != null)
                    append(
                        String.format(
                            Locale.getDefault(), " and \"%s\" in 'xChannels'", channelId
                        )
                    )
                if (tag != null)
                    append(
                        String.format(
                            Locale.getDefault(), " and \"%s\" in 'xGenres'", tag
                        )
                    )
                // Locale.ROOT keeps the %d digits ASCII whatever the device locale. Both bounds
                // apply to xAgeMin: ageFrom 3 and ageTo 12 give 'xAgeMin' >= 3 and 'xAgeMin' <=
                // 12, plus the fixed genre check.
                if (ageRating != null)
                    append(
                        String.format(
                            Locale.ROOT,
                            " and ('xAgeMin' >= %d) and ('xAgeMin' <= %d) and \"Dětský\" in 'xGenres'",
                            ageRating.ageFrom, ageRating.ageTo
                        )
                    )
            }
        }

    /** The answer of a write made without a session key: refused, the remote never called. */
    private fun <T> noSessionKey(): Response<T> = retrofit2.Response.error(401, "".toResponseBody())
}
