/*
 * Loads a season's episodes page by page for Paging, filtered by the current profile's age rating.
 * Each load matches the profile's rating slug against the cached rating list, turns the page-index
 * key into an offset and asks the repository for 20 episodes. A success that carries data becomes
 * a forward-only page, and any other response becomes an error result.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cz.obvano.domain.model.UserProfile
import java.io.IOException
import app.core.Timber

class EpisodePagingSource(
    private val stripRepository: StripRepository,
    private val authRepository: AuthRemoteSource,
    private val getCachedAgeRatings: AgeRatingUseCase,
    private val seasonId: String,
    private val profileId: String,
    private val orderingType: EpisodesOrderingType
) : PagingSource<EpisodePagingSource.PageKey, Episode>() {

    data class PageKey(val offset: Int) {
        override fun toString(): String = "Key(offset=$offset)"
    }

    override val keyReuseSupported: Boolean = true

    /**
     * Takes the page nearest the anchor and steps its next key back one index, so a next key of 3
     * gives a refresh key of 2; with no anchor or no next key, loading restarts at index 0.
     */
    override fun getRefreshKey(state: PagingState<PageKey, Episode>): PageKey? {
        val anchorPage = state.anchorPosition?.let { state.closestPageToPosition(it) }
        return anchorPage?.nextKey?.let { PageKey(it.offset - 1) } ?: PageKey(0)
    }

    override suspend fun load(params: LoadParams<PageKey>): LoadResult<PageKey, Episode> {
        return try {
            val profile: UserProfile? =
                authRepository.getCurrentProfile()
            val ageRatingSlug = profile?.ageRating
            val ageRatingList = getCachedAgeRatings.fetch()
            // A null profile, or a slug that matches no rating, leaves ageRating null.
            val ageRating = ageRatingList.firstOrNull { it.slug == ageRatingSlug }
            // The first page starts at 0; later pages start at page index times the load size.
            val offset = params.key?.let { it.offset * params.loadSize } ?: 0
            val response = stripRepository.getTitleEpisodes(seasonId, profileId, 20, offset, ageRating, orderingType)
            when {
                response.result is ApiResult.Success && response.data != null -> {
                    val items = response.data
                    LoadResult.Page(
                        data = items,
                        prevKey = null,
                        nextKey = if (items.isNotEmpty()) PageKey((params.key?.offset ?: 0) + 1) else null
                    )
                }
                else -> LoadResult.Error(Throwable(response.error?.message))
            }

        } catch (e: IOException) {
            Timber.d(e)
            LoadResult.Error(e)
        } catch (e: ApiException) {
            Timber.d(e)
            LoadResult.Error(e)
        } catch (e: NetworkException) {
            Timber.d(e)
            LoadResult.Error(e)
        }
    }
}
