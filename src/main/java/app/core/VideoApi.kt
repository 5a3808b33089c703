package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.network.api.request.AddPurchaseRequest
import cz.obvano.network.api.request.BookmarksRequest
import cz.obvano.network.api.request.DetailViewRequest
import cz.obvano.network.api.request.RatingRequest
import cz.obvano.network.api.request.ViewPortionRequest
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import retrofit2.Response

/**
 * Writes return the service's response; reads return the recommendations, except observeStrip and
 * streamStrip, which are not suspending and return paging sources.
 */
public interface VideoApi {
    public suspend fun fetchPlaylist(
        segmentId: String,
        page: Int,
    ): Response<RecombeeItemsToXResponse>

    /** The current user's ratings. */
    public suspend fun getRatings(): Response<List<Any>>

    /** The items the current user has bookmarked. */
    public suspend fun getUserItems(): Response<List<Any>>

    public suspend fun postPurchase(request: AddPurchaseRequest): Response<Unit>

    public suspend fun postBookmarks(request: BookmarksRequest): Response<Unit>

    /** Takes the item out of the user's bookmarks. */
    public suspend fun deleteBookmark(userId: String, itemId: Int): Response<Unit>

    public suspend fun postRating(request: RatingRequest): Response<Unit>

    public suspend fun postDetailView(request: DetailViewRequest): Response<Unit>

    public suspend fun postViewPortion(request: ViewPortionRequest): Response<Unit>

    public suspend fun fetchStripInfo(
        recommId: String,
        limit: Int,
    ): ApiResponse<RecombeeItemsToXResponse>

    public fun observeStrip(
        page: Int,
        ageRating: AgeRating?,
        sourceStripType: Strip?,
        stripId: String,
        section: String?,
        filterId: String?,
        sortId: String?,
        categoryIds: List<String>,
        enabled: Boolean,
    ): RecombeeItemsPagingSource

    public suspend fun fetchStripVideos(
        categoryId: String?,
        itemLimit: Int,
        itemId: String,
        filterFlag: Boolean,
        ageRating: AgeRating?,
        genreId: String?,
        sourceId: String?,
        excludeVdmIds: List<String>,
    ): ApiResponse<RecombeeItemsToXResponse>

    public fun streamStrip(
        page: Int,
        ageRating: AgeRating?,
        sourceStripType: Strip?,
        stripTypes: String?,
        filterId: String?,
        sortId: String?,
        channelKey: String?,
        categoryIds: List<String>,
        enabled: Boolean,
    ): RecombeeStripPagingSource

    /**
     * itemIds has a default but precedes required parameters, so a call that omits it must
     * pass the later arguments by name.
     */
    public suspend fun fetchVideoList(
        userId: String?,
        segmentId: String?,
        pageSize: Int,
        isPersonalized: Boolean,
        itemIds: List<String>? = null,
        ageRating: AgeRating?,
        filter: String?,
        sortOrder: String?,
        excludedVdmIds: List<String>,
    ): ApiResponse<RecombeeItemsToXResponse>
}
