package app.core

import androidx.paging.PagingData
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow

/**
 * The recommendation service's strip items (Recombee): paged recommendations for an item or for a
 * user, and the user's recommendations restricted to given title ids (editorial and watchlist strips).
 */
interface StripRemoteSource {
    /** Paged items like [itemId], [count] a page, within the profile's [ageRating] and the channel/genre filter. */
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

    /** Paged items recommended to [userId], [count] a page. */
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

    /** The [count] titles of [vdmIds] as strip items, in the order the service ranks them for [profileId]. */
    suspend fun fetchUsersToItem(
        scenario: String?,
        profileId: String,
        count: Int,
        applyFilter: Boolean,
        strip: Strip?,
        ageRating: AgeRating?,
        vdmIds: List<String>,
        channelId: String?,
        genreId: String?,
        excludedIds: List<String>
    ): ApiResponse<List<StripItem>>
}
