package app.core

import androidx.paging.PagingData
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import kotlinx.coroutines.flow.Flow

/**
 * Recommendations for the strips (Recombee): paged items related to an item or picked for a user,
 * the items of an id list, and the user's interactions. RecombeeRepositoryImpl implements it.
 */
interface StripRemoteSource {
    /** Pages of [count] items related to [itemId] in [scenario], within [ageRating] and the channel/genre filters. */
    fun recommendItemsToItem(
        count: Int,
        ageRating: AgeRating?,
        strip: Strip,
        scenario: String?,
        itemId: String,
        channelId: String?,
        genreId: String?,
        filterIds: List<String>?,
        applyFilter: Boolean
    ): Flow<PagingData<StripItem>>

    /** Pages of [count] items picked for [userId] in [scenario], within [ageRating] and the channel/genre filters. */
    fun recommendItemsToUser(
        count: Int,
        ageRating: AgeRating?,
        strip: Strip,
        scenario: String?,
        userId: String,
        channelId: String?,
        genreId: String?,
        filterIds: List<String>?,
        applyFilter: Boolean
    ): Flow<PagingData<StripItem>>

    /** The items of [items] (editorial or my-list ids) for [profileId], [count] of them, in [scenario]. */
    suspend fun fetchUsersToItem(
        scenario: String?,
        profileId: String,
        count: Int,
        applyFilter: Boolean,
        strip: Strip?,
        ageRating: AgeRating?,
        items: List<String>,
        channelId: String?,
        genreId: String?,
        excludedIds: List<String>
    ): ApiResponse<List<StripItem>>

    /** The current user's ratings and bookmarked items. */
    suspend fun getRatings(): ApiResponse<List<Any>>
    suspend fun getUserItems(): ApiResponse<List<Any>>

    /** The next [skuCount] items of a recommendation. */
    suspend fun fetchRecommendations(profileId: String, skuCount: Int): ApiResponse<RecombeeItemsToXResponse>

    /** Interactions of a user with an item, as the recommendations learn from them. */
    suspend fun recordPosition(profileId: String, itemId: Int, recommId: String, position: Int): ApiResponse<Unit>
    suspend fun removeRating(profileId: String, itemId: Int, recommId: String, cascadeCreate: Boolean): ApiResponse<Unit>
    suspend fun recordBookmark(userId: String, itemId: Int, recommId: String, cascadeCreate: Boolean): ApiResponse<Unit>
    suspend fun recordDetailView(userId: String, itemId: Int, recommId: String, cascadeCreate: Boolean): ApiResponse<Unit>
    suspend fun removeFromContinueWatching(userId: String, itemId: Int): ApiResponse<Unit>
    suspend fun removeFromHistory(userId: String, itemId: Int): ApiResponse<Unit>

    /** A title taken off the user's list in the service's record of it (the bookmarks). */
    suspend fun removeItem(userId: String, itemId: Int): ApiResponse<Unit>

    /** An item taken out of the user's continue watching, as the continue-watching list names it. */
    suspend fun deleteItem(userId: String, itemId: Int): ApiResponse<Unit> = removeFromContinueWatching(userId, itemId)

    /** A watched item taken out of the user's history, as the history list names it. */
    suspend fun deleteHistoryItem(userId: String, itemId: Int): ApiResponse<Unit> = removeFromHistory(userId, itemId)
}
