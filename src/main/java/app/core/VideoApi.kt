package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.network.api.request.AddPurchaseRequest
import cz.obvano.network.api.request.BookmarksRequest
import cz.obvano.network.api.request.DetailViewRequest
import cz.obvano.network.api.request.RatingRequest
import cz.obvano.network.api.request.ViewPortionRequest

/**
 * Writes return ApiResult<Unit>; reads return an untyped result, except observeStrip and
 * streamStrip, which are not suspending and return paging sources.
 */
public interface VideoApi {
    public suspend fun fetchPlaylist(
        segmentId: String,
        page: Int,
    ): Any?

    public suspend fun postPurchase(request: AddPurchaseRequest): ApiResult<Unit>

    public suspend fun postBookmarks(request: BookmarksRequest): ApiResult<Unit>

    public suspend fun postRating(request: RatingRequest): ApiResult<Unit>

    public suspend fun postDetailView(request: DetailViewRequest): ApiResult<Unit>

    public suspend fun postViewPortion(request: ViewPortionRequest): ApiResult<Unit>

    public suspend fun getStripInfo(
        stripId: String,
        position: Int,
    ): Any?

    public fun observeStrip(
        page: Int,
        ageRating: AgeRating,
        sourceStripType: Strip,
        stripId: String,
        section: String,
        filterId: String,
        sortId: String,
        categoryIds: List<String>,
        enabled: Boolean,
    ): RecombeeItemsPagingSource

    public suspend fun fetchVideoList(
        stripId: String,
        page: Int,
        section: String,
        enabled: Boolean,
        ageRating: AgeRating,
        filterId: String,
        sortId: String,
        categoryIds: List<String>,
    ): Any?

    public fun streamStrip(
        page: Int,
        ageRating: AgeRating,
        sourceStripType: Strip,
        stripTypes: String,
        filterId: String,
        sortId: String,
        channelKey: String?,
        categoryIds: List<String>,
        enabled: Boolean,
    ): RecombeeStripPagingSource

    /**
     * excludedIds has a default but precedes required parameters, so a call that omits it must
     * pass the later arguments by name.
     */
    public suspend fun searchVideoList(
        searchPhrase: String,
        stripId: String,
        page: Int,
        enabled: Boolean,
        excludedIds: List<String>? = null,
        ageRating: AgeRating,
        filterId: String,
        sortId: String,
        categoryIds: List<String>,
    ): Any?
}
