package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

/**
 * Recommendations for the strips (Recombee): paged items related to an item or picked for a user,
 * the items of an id list, and the profile's recommendations. RecombeeRepositoryImpl implements it.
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
        filterIds: List<String>,
        applyFilter: Boolean
    ): ValueStream<PagedData<StripItem>>

    /** Pages of [count] items picked for [userId] in [scenario], within [ageRating] and the channel/genre filters. */
    fun recommendItemsToUser(
        count: Int,
        ageRating: AgeRating?,
        strip: Strip,
        scenario: String?,
        userId: String,
        channelId: String?,
        genreId: String?,
        filterIds: List<String>,
        applyFilter: Boolean
    ): ValueStream<PagedData<StripItem>>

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

    /** The current profile's recommendations. */
    suspend fun loadRecommendations(): Any?
}
