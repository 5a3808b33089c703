package app.core

import cz.obvano.domain.model.AgeRating
import java.time.LocalDate

/**
 * Every fetch and post suspends and returns Any?, so callers cast the result to the type they
 * expect.
 */
interface ContentApi2 {
    /**
     * page is nullable here and in the other paged calls, while limit must always be given.
     */
    suspend fun fetchAlbum(contentId: String, page: Int?, limit: Int, rateType: String, targetType: String): Any?

    suspend fun fetchSeries(contentId: String, sortOrder: String): Any?

    suspend fun fetchSchedulePeriod(date: LocalDate, ids: List<String>): Any?

    suspend fun fetchQuality(date: String, sourceId: String): Any?

    suspend fun fetchBanners(): Any?

    suspend fun fetchNotifications(id: String): Any?

    suspend fun fetchPromo(id: String, appVersion: String, deviceType: String, promoId: String): Any?

    suspend fun fetchAds(): Any?

    suspend fun fetchStreams(contentId: String): Any?

    suspend fun fetchLiveChannel(channelId: String): Any?

    suspend fun fetchRecommendations(id: List<String>, sortOrder: String): Any?

    suspend fun fetchStrip(template: String, subCategory: String, ids: List<String>): Any?

    suspend fun fetchConfig(): Any?

    suspend fun fetchSuggestions(query: String): Any?

    suspend fun postComment(contentId: String, episodeId: String, seasonId: String): Any?

    suspend fun fetchTrailers(contentId: String, sortOrder: String): Any?

    suspend fun fetchSubtitles(contentId: String): Any?

    suspend fun fetchPlaylistPage(category: String, page: Int?, limit: Int, sortOrder: String, listId: String): Any?

    suspend fun fetchSearch(targetId: String, include: String, filter: String): Any?

    suspend fun postEvent(ageRating: String, activeUserId: String): Any?

    suspend fun fetchChannel(rateType: String, targetType: String, date: String): Any?

    suspend fun fetchHistory(enabled: Boolean, category: String, filter: String, sortOrder: String): Any?

    suspend fun fetchAssets(category: String, categoryUuid: String, sortDirection: String, page: Int, limit: Int, sortBy: SortOrder): Any?

    suspend fun fetchEpisode(seriesUuid: String, episodeUuid: String, seasonUuid: String): Any?

    suspend fun fetchCategory(categoryId: String): Any?

    suspend fun fetchProfile(): Any?

    suspend fun fetchCast(width: String, height: String, mode: String): Any?

    suspend fun postRating(position: String, contentId: String, ratingValue: String): Any?

    suspend fun fetchPlaylist(name: String, page: Int?, limit: Int, category: String, order: String): Any?

    suspend fun updateAgeRating(streamId: String, stream: String, category: String): Any?

    suspend fun fetchImages(sourceId: String, qualityLabel: String, format: String): Any?

    suspend fun fetchFavorites(lang: String, category: String, ageRating: AgeRating): Any?

    suspend fun updateSettings(profileName: String, profileImage: String): Any?

    suspend fun fetchOffers(): Any?

    suspend fun fetchDetail(id: String): Any?

    suspend fun fetchEpisodes(seriesId: String, seasonId: String, slugPath: String, page: Int, limit: Int): Any?

    suspend fun verifyAgeRating(episodeUuid: String, seriesUuid: String, authToken: String): Any?

    val cacheStore: CacheStore

    /**
     * Unlike the fetch calls, this does not suspend and can be called outside a coroutine.
     */
    fun clearCache()

    suspend fun fetchMetadata(uuid: String, screenName: String): Any?

    suspend fun fetchRelated(seasonId: String, tab: String, queryParams: String): Any?

    suspend fun fetchProgress(lang: String, mode: String): Any?

    suspend fun fetchProfileImage(category: String, filter: String, ageRating: AgeRating): Any?

    suspend fun fetchUser(): Any?

    suspend fun fetchCollection(id: String, slug: String): Any?

    suspend fun fetchSeasons(seriesId: String, sortOrder: String): Any?

    suspend fun fetchPerson(id: String, slug: String, category: String): Any?
}
