/*
 * Serves recommendation strips and user item actions by calling VideoApi. Single reads and writes
 * run inside tryOnline, the two strip feeds are returned as paging flows, and fetchUsersToItem
 * maps its API response by hand into domain strip items. The write calls build requests keyed by
 * profile and item id, most stamped with the current time in seconds and tagged with the
 * mobile_app platform. Rating 0 clears a rating and -1 marks a removal.
 */
package app.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.network.api.request.AdditionalDataRequest
import cz.obvano.network.api.request.BookmarksRequest
import cz.obvano.network.api.request.DetailViewRequest
import cz.obvano.network.api.request.RatingRequest
import app.core.ApiResult.ApiResultNotFound
import app.core.ApiResult.ApiResultUnauthorized
import app.core.tryOnline as tryOnlineDefault

class RecombeeRepositoryImpl(
    val api: VideoApi,
    private val appConfig: AppPreferences
) : StripRemoteSource {

    override suspend fun getRatings() = tryOnlineDefault { api.getRatings() }

    override suspend fun getUserItems() = tryOnlineDefault { api.getUserItems() }

    /**
     * Page size and initial load size both equal count, so the first load asks for as many items
     * as each later page. A null items list reaches the API as an empty list.
     */
    override fun recommendItemsToItem(
        count: Int,
        ageRating: AgeRating?,
        strip: Strip,
        scenario: String?,
        profileId: String,
        redirect: String?,
        vid: String?,
        items: List<String>?,
        applyFilter: Boolean
    ) = Pager(PagingConfig(pageSize = count, initialLoadSize = count)) {
        // Pager calls this factory whenever it needs a new paging source, such as after a refresh,
        // so each source comes from a fresh observeStrip call.
        api.observeStrip(
            count,
            ageRating,
            strip,
            profileId,
            scenario,
            redirect,
            vid,
            items.orEmpty(),
            applyFilter
        )
    }.flow

    /**
     * Same paging setup as recommendItemsToItem, but streamStrip takes scenario before profileId.
     */
    override fun recommendItemsToUser(
        count: Int,
        ageRating: AgeRating?,
        strip: Strip,
        scenario: String?,
        profileId: String,
        redirect: String?,
        vid: String?,
        items: List<String>?,
        applyFilter: Boolean
    ) = Pager(PagingConfig(pageSize = count, initialLoadSize = count)) {
        api.streamStrip(
            count,
            ageRating,
            strip,
            scenario,
            profileId,
            redirect,
            vid,
            items.orEmpty(),
            applyFilter
        )
    }.flow

    override suspend fun fetchUsersToItem(
        scenario: String?,
        profileId: String,
        count: Int,
        applyFilter: Boolean,
        strip: Strip?,
        ageRating: AgeRating?,
        items: List<String>,
        redirect: String?,
        vid: String?,
        sortKey: List<String>
    ): ApiResponse<List<StripItem>> {
        AppLogger.log("getItemsToUser, scenario: $scenario, profileId: $profileId, count: $count, applyFilter: $applyFilter, ageRating: $ageRating")
        val apiResponse =
            api.fetchVideoList(scenario, profileId, count, applyFilter, items, ageRating, redirect, vid, sortKey)
        // Success converts the data using the scenario, strip and stored brightness level, and
        // missing data gives an empty list rather than null. An error keeps its error object,
        // while not found and unauthorized carry only the result.
        return when (apiResponse.result) {
            is ApiResultSuccess -> ApiResponse(
                ApiResultSuccess,
                apiResponse.data
                    ?.toRecombeeItems(scenario, strip, appConfig.brightnessLevel)
                    ?.items.orEmpty()
            )
            is ApiResultError -> ApiResponse(ApiResultError, null, apiResponse.error)
            is ApiResultNotFound -> ApiResponse(ApiResultNotFound)
            is ApiResultUnauthorized -> ApiResponse(ApiResultUnauthorized)
        }
    }

    override suspend fun fetchRecommendations(profileId: String, skuCount: Int) =
        tryOnlineDefault { api.fetchPlaylist(profileId, skuCount) }

    /**
     * Time goes out in whole seconds, so 1700 ms becomes 1. Unlike recordDetailView, this fills
     * the position argument and passes no cascadeCreate or additional data.
     */
    override suspend fun recordPosition(profileId: String, itemId: Int, recommId: String, position: Int) =
        tryOnlineDefault { api.postDetailView(DetailViewRequest(profileId, itemId, System.currentTimeMillis() / 1000, position, recommId = recommId)) }

    /**
     * Clears the rating by posting rating 0 for the item, tagged with the recommendation id.
     */
    override suspend fun removeRating(
        profileId: String,
        itemId: Int,
        recommId: String,
        cascadeCreate: Boolean
    ) = tryOnlineDefault {
        val request = RatingRequest(
            profileId = profileId,
            itemId = itemId,
            timestamp = System.currentTimeMillis() / 1000,
            cascadeCreate = cascadeCreate,
            recommId = recommId,
            rating = 0,
            additionalData = AdditionalDataRequest(platform = "mobile_app")
        )
        api.postRating(request)
    }

    /**
     * The userId parameter fills the request's profileId field.
     */
    override suspend fun recordBookmark(
        userId: String,
        itemId: Int,
        recommId: String,
        cascadeCreate: Boolean
    ) = tryOnlineDefault {
        val request =
            BookmarksRequest(
                profileId = userId,
                itemId = itemId,
                timestamp = System.currentTimeMillis() / 1000,
                cascadeCreate = cascadeCreate,
                recommId = recommId,
                additionalData = AdditionalDataRequest(platform = "mobile_app")
            )
        api.postBookmarks(request)
    }

    /** The title taken off the user's list leaves the user's bookmarks too. */
    override suspend fun removeItem(userId: String, itemId: Int) = tryOnlineDefault { api.deleteBookmark(userId, itemId) }

    /**
     * The fourth positional argument, which recordPosition fills with the position, is null here,
     * so the view is recorded without a position.
     */
    override suspend fun recordDetailView(
        userId: String,
        itemId: Int,
        recommId: String,
        cascadeCreate: Boolean
    ) = tryOnlineDefault {
        val request =
            DetailViewRequest(
                profileId = userId,
                itemId = itemId,
                timestamp = System.currentTimeMillis() / 1000,
                null,
                cascadeCreate = cascadeCreate,
                recommId = recommId,
                additionalData = AdditionalDataRequest(platform = "mobile_app")
            )
        api.postDetailView(request)
    }

    /**
     * Posts rating -1 of type remove_from_continue_watching with cascadeCreate forced to true and
     * no recommId.
     */
    override suspend fun removeFromContinueWatching(userId: String, itemId: Int) =
        tryOnlineDefault {
            val request = RatingRequest(
                profileId = userId,
                itemId = itemId,
                timestamp = System.currentTimeMillis() / 1000,
                rating = -1,
                cascadeCreate = true,
                additionalData = AdditionalDataRequest(
                    platform = "mobile_app",
                    type = "remove_from_continue_watching"
                )
            )
            api.postRating(request)
        }

    /**
     * Works like removeFromContinueWatching with type remove_from_history, but passes no
     * timestamp.
     */
    override suspend fun removeFromHistory(userId: String, itemId: Int) = tryOnlineDefault {
        api.postRating(
            RatingRequest(
                profileId = userId,
                itemId = itemId,
                rating = -1,
                cascadeCreate = true,
                additionalData = AdditionalDataRequest(
                    platform = "mobile_app",
                    type = "remove_from_history"
                )
            )
        )
    }
}
