/*
 * Loads pages of strip items for Jetpack Paging from a recommendation API, keyed by a
 * recommendation id. The first load has no key and calls fetchStripVideos with the filters. Later
 * loads pass the key's recommId to fetchStripInfo. If a keyless load fails and categoryId is set,
 * it falls back to fetchLiveChannel and maps those items instead. Each page's nextKey is the
 * response's recommId, dropped when the page is empty so that paging stops. IOException,
 * HttpException and EOFException are logged and returned as LoadResult.Error.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import cz.obvano.network.api.response.StripFallbackResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import java.io.IOException
import cz.obvano.domain.model.StripItem
import java.io.EOFException
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingState

class RecombeeItemsPagingSource(
    private val itemLimit: Int,
    private val position: Int,
    private val ageRating: AgeRating?,
    private val strip: Strip?,
    private val remoteSource: VideoApi,
    private val stripRemoteSource: ContentApi2,
    private val itemId: String,
    private val categoryId: String?,
    private val genreId: String?,
    private val sourceId: String?,
    private val excludeVdmIds: List<String>,
    private val filterFlag: Boolean
) : PagingSource<RecombeeItemsPagingSource.RecommendationKey, StripItem>() {

    /**
     * Evaluates to true in every case, because isPagingEnabled is a constant true.
     */
    override val jumpingSupported: Boolean
        get() = isPagingEnabled

    private val isPagingEnabled: Boolean = true

    /**
     * Takes the page closest to the anchor and rebuilds a key from its nextKey's recommId,
     * otherwise from its prevKey's. With no anchor, no nearby page or no keys it returns null, so
     * a refresh restarts from the keyless first load.
     */
    override fun getRefreshKey(state: PagingState<RecommendationKey, StripItem>): RecommendationKey? {
        var key: RecommendationKey? = null
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition.toInt())
            ?.nextKey?.let { nextKey: RecommendationKey ->
                key = RecommendationKey(nextKey.recommId)
            }
            ?: state.closestPageToPosition(anchorPosition.toInt())?.prevKey?.let { prevKey: RecommendationKey ->
                key = RecommendationKey(prevKey.recommId)
            }
        }
        return key
    }

    override suspend fun load(params: LoadParams<RecommendationKey>): PagingSource.LoadResult<RecommendationKey, StripItem> {
        try {
            val recommId = params.key?.recommId
            // The elvis applies to the whole if expression. A load without a key, or a
            // fetchStripInfo call that returns null, both go to fetchStripVideos.
            var lResult: ApiResponse<*> = (if (recommId != null) {
                remoteSource.fetchStripInfo(recommId, itemLimit)
            } else {
                null
            }) ?: remoteSource.fetchStripVideos(
                categoryId = categoryId,
                itemLimit = itemLimit,
                itemId = itemId,
                filterFlag = filterFlag,
                ageRating = ageRating,
                genreId = genreId,
                sourceId = sourceId,
                excludeVdmIds = excludeVdmIds
            )


            // The mapping runs whatever the status. When data is null, response stays null.
            var response = (lResult.data as RecombeeItemsToXResponse?)?.let { recommResponse ->
                recommResponse.toRecombeeItems(
                    categoryId,
                    strip,
                    position
                )
            }

            // Without a recommendation the first page falls back to the strip's own items
            if (lResult.status is ApiResultError &&
                recommId == null && categoryId != null
            ) {
                // lResult is replaced, so from here the fallback call's status decides between
                // Page and Error.
                lResult = stripRemoteSource.fetchLiveChannel(
                    source = categoryId
                ) as ApiResponse<*>
                if (lResult.status is ApiResultSuccess) {
                    // The fallback page carries a null recommId, so its nextKey is null and no
                    // further page is requested after it.
                    response = RecombeeItems(
                        null,
                        (lResult.data as BaseJsonRpcResponse<StripFallbackResponse>?)?.result?.data?.items?.map {
                            it.toStripItem(
                                recommId = params.key?.recommId,
                                affiliation = categoryId,
                                userPlanLevel = position
                            )
                        } ?: emptyList(),
                        0)
                }
            }

            // Success turns into a Page even when response is null; the page then has no items and
            // no next key.
            if (lResult.status is ApiResultSuccess) {

                // prevKey is always null, so paging only moves forward. Int.MIN_VALUE is Paging's
                // COUNT_UNDEFINED, which leaves the counts before and after unknown. For example,
                // recommId r1 with 20 items gives Key(recommId=r1), while r1 with zero items gives
                // a null nextKey.
                return PagingSource.LoadResult.Page(
                    data = response?.items ?: emptyList(),
                    prevKey = null,
                    nextKey = response?.recommId?.let { RecommendationKey(it) }
                        .takeUnless { response?.items.isNullOrEmpty() },
                    itemsBefore = Int.MIN_VALUE,
                    itemsAfter = Int.MIN_VALUE,
                )
            } else {
                // An error status without an exception is wrapped in a Throwable that carries the
                // API message, which may be null.
                val errorInfo = lResult.error
                return PagingSource.LoadResult.Error(Throwable(errorInfo?.message))
            }
        } catch (e: IOException) {
            // Logged and converted into an error result instead of propagating out of load.
            AppLogger.d(e)
            return PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            AppLogger.d(e)
            return PagingSource.LoadResult.Error(e)
        } catch (e: EOFException) {
            AppLogger.d(e)
            return PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * A page is identified only by its recommId, and two keys with the same id are equal.
     */
    data class RecommendationKey(val recommId: String) {
        override fun toString(): String = "Key(recommId=$recommId)"
    }
}
