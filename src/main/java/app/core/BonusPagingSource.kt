/*
 * Pages one show's bonus strips for the current user profile from the strip repository. Keys count
 * pages, not items: load turns a key into an item offset, and getRefreshKey turns an anchor item
 * position back into a page key.
 */
package app.core

import java.io.IOException
import app.core.kr3

/** Paging source of a show's bonus strips, loaded from the strip repository. */
class BonusPagingSource(private val stripRepository: StripRepository, private val getCurrentUserProfile: ProfileSource, private val showId: String) : PagingSource2<Int, BonusPagingSource.Key>() {
	val keyReusable = true

	data class Key(val offset: Int)

	override fun isKeyReusable(): Boolean = keyReusable

	override fun getRefreshKey(state: PagingState<Int, Key>): Key =
		Key((state.anchorPosition ?: 0) / state.config.pageSize)
	
	override suspend fun load(params: PagingSource2.LoadParams<Key>): PagingSource2.LoadResult<Int, Key> =
		try {
			// Key 2 with pageSize 20 gives offset 40, and a null key starts at 0. The request
			// below always asks for 20 items, whatever pageSize is.
			val offset = params.key?.let { it.offset * params.pageSize } ?: 0
			AppLogger.debug("tagq load() $offset")
			val profilId = getCurrentUserProfile.fetch()?.userId ?: ""
			val apiResult = stripRepository.getStripsPaged(showId, profilId, offset, 20)
			AppLogger.debug("load() ${apiResult.data}")
			if (apiResult.status is ApiResult.ApiResultSuccess && apiResult.data != null) {
				// Any non-empty page leads to the next page key, and an empty page ends paging.
				val nextOffset = if (apiResult.data.isNotEmpty()) Key((params.key?.offset ?: 0) + 1) else null
				PagingSource2.LoadResult.Page(data = apiResult.data, nextKey = nextOffset)
			} else {
				PagingSource2.LoadResult.Error(Throwable(apiResult.error?.message()))
			}
		} catch (ex: IOException) {
			AppLogger.error(ex)
			PagingSource2.LoadResult.Error(ex)
		} catch (ex: kr3) {
			AppLogger.error(ex)
			PagingSource2.LoadResult.Error(ex)
		} catch (ex: ServiceException) {
			AppLogger.error(ex)
			PagingSource2.LoadResult.Error(ex)
		}
}
