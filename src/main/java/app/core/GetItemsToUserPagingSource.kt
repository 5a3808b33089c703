/*
 * Loads pages of recommended strip items for Paging 3. The first page comes from fetchVideoList
 * using the user, segment, rating and filters; each later page comes from fetchStripInfo with the
 * recommendation id returned by the previous page. If the first page fails and a user id is known,
 * the user's live channel strip is used instead, as a single page with no next key. IO, JSON and
 * HTTP exceptions are logged and returned as LoadResult.Error.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import java.io.IOException
import app.core.Timber
import app.core.HttpException as RemoteCallException
import com.squareup.moshi.JsonDataException
import cz.obvano.domain.model.StripItem
import cz.obvano.network.api.response.StripFallbackResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse

class GetItemsToUserPagingSource(
    private val pageSize: Int,
    private val maxItems: Int,
    private val ageRating: AgeRating?,
    private val strip: Strip?,
    private val remoteSource: VideoApi,
    private val stripRemoteSource: ContentApi2,
    private val userId: String?,
    private val segmentId: String?,
    private val filter: String?,
    private val sortOrder: String?,
    private val excludeVdmId: List<String>,
    private val isPersonalized: Boolean,
): PagingSource<GetItemsToUserPagingSource.Key, StripItem>() {

    /**
     * Holds the recommendation id returned with a page, used to request the page after it.
     */
    data class Key(val recommId: String)

    override fun getRefreshKey(state: PagingState<Key, StripItem>): Key? {
        /**
         * prevKey is always null here, so near a last page whose nextKey is null this returns null
         * and refresh restarts from the first request.
         */
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey ?: state.closestPageToPosition(it)?.prevKey }
    }

    /**
     * Always true because hasMorePages is fixed at true, letting Paging load the same key twice,
     * as a refresh via getRefreshKey does.
     */
    override val keyReuseSupported: Boolean
        get() = hasMorePages

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, StripItem> {
        return try {
            // A null key means the first page, leaving response null so the full list request
            // below runs.
            var response = params.key?.recommId?.let {
                remoteSource.fetchStripInfo(it, pageSize)
            }
            if (response == null) {
                response = remoteSource.fetchVideoList(
                    userId = userId,
                    segmentId = segmentId,
                    pageSize = pageSize,
                    isPersonalized = isPersonalized,
                    ageRating = ageRating,
                    filter = filter,
                    sortOrder = sortOrder,
                    excludedVdmIds = excludeVdmId
                )
            }
            var items = response.data?.toRecombeeItems(userId, strip, maxItems)
            // On a failed first page, fall back to the live channel strip of the user
            val finalResponse = if (response.result is ApiResult.ApiResultError &&
                    params.key?.recommId == null && userId != null) {
                // Only reached for a failed first page with a user id; if this also fails, its
                // error is reported and items stay as mapped from the first response.
                val liveResponse = stripRemoteSource.fetchLiveChannel(userId) as ApiResponse<BaseJsonRpcResponse<StripFallbackResponse>>
                if (liveResponse.result is ApiResult.ApiResultSuccess) {
                    val liveItems = liveResponse.data?.result?.data?.items
                        ?.map { it.toStripItem(userId, params.key?.recommId, maxItems) }
                        ?: listOf()
                    // A null recommId here gives the page no next key, so paging stops after the
                    // live items.
                    items = RecombeeItems(null, liveItems, 0)
                }
                liveResponse
            } else {
                response
            }
            if (finalResponse.result is ApiResult.ApiResultSuccess && finalResponse.data != null) {
                LoadResult.Page(
                    data = items?.items ?: listOf(),
                    prevKey = null,
                    nextKey = items?.recommId?.let { Key(it) }
                        .takeUnless { items?.items.isNullOrEmpty() }
                )
            } else {
                LoadResult.Error(Throwable(finalResponse.error?.message))
            }
        } catch (error: IOException) {
            Timber.d(error)
            LoadResult.Error(error)
        } catch (error: JsonDataException) {
            Timber.d(error)
            LoadResult.Error(error)
        } catch (error: RemoteCallException) {
            Timber.d(error)
            LoadResult.Error(error)
        }
    }

    private val hasMorePages = true

}

/** The items-to-user pages of a recommendation strip. */
typealias RecombeeStripPagingSource = GetItemsToUserPagingSource
