/*
 * Declares the content back end's calls as suspend functions, so each must be called from a
 * coroutine, and every one of them returns Any?, leaving callers to cast or check the result
 * themselves. Most calls name their endpoint through a source string, and many also take a profile
 * id and an access token. List calls page through limit and offset. Beside the calls, the
 * interface exposes a mutable integer state flow that any holder can read or write, plus
 * resetState and an untyped authService.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The return types are all Any?, so if an implementation changes the shape of a result, the code
 * still compiles and the mismatch surfaces only at the caller's cast, at run time.
 */
interface ContentApi2 {
    /**
     * In fetchPlaylist, fetchAlbum and fetchPlaylistPage, limit is nullable but offset is not, so
     * a caller may leave out the page size but must always give a start. fetchEpisodes and
     * fetchAssets require both.
     */
    suspend fun fetchProfile(source: String): Any?

    suspend fun fetchSeries(stripSource: String, profileUlid: String): Any?

    suspend fun fetchEpisode(remote: String, vdmId: String, profileId: String): Any?

    suspend fun fetchEpisodes(source: String, itemId: String, accessToken: String, limit: Int, offset: Int): Any?

    suspend fun fetchSchedule(source: String, accessToken: String, profileId: String): Any?

    suspend fun fetchStreams(source: String, profileId: String): Any?

    suspend fun fetchChannel(source: String, accessToken: String, profileId: String): Any?

    suspend fun fetchConfig(): Any?

    suspend fun fetchGenre(genreId: String): Any?

    suspend fun fetchStrip(remoteSource: String, accessToken: String, refreshToken: String, pairingCode: String): Any?

    suspend fun fetchRecommendations(ids: List<String>, source: String): Any?

    suspend fun fetchFavorites(source: String, profileId: String, ids: List<String>): Any?

    suspend fun fetchHistory(source: String, profileId: String): Any?

    suspend fun fetchLiveChannel(source: String): Any?

    suspend fun fetchPlaylist(source: String, limit: Int?, offset: Int, profileId: String, accessToken: String): Any?

    suspend fun fetchNotifications(source: String): Any?

    suspend fun updateAgeRating(source: String, profileId: String, rating: AgeRating?): Any?

    suspend fun updateSettings(liked: Boolean, source: String, profileUlid: String, accessToken: String): Any?

    suspend fun fetchSearch(source: String, profileUlid: String, videoId: String): Any?

    suspend fun fetchAlbum(source: String, limit: Int?, offset: Int, profileId: String, accessToken: String): Any?

    suspend fun fetchPlaylistPage(source: String, limit: Int?, offset: Int, profileId: String, accessToken: String): Any?

    suspend fun fetchProgress(source: String, profileId: String): Any?

    suspend fun fetchRatingList(source: String): Any?

    suspend fun fetchUser(): Any?

    suspend fun fetchAssets(source: String, titleId: String, profileId: String, limit: Int, offset: Int, sortOrder: SortOrder): Any?

    suspend fun postEvent(source: String, profileId: String, ids: List<String>): Any?

    suspend fun postComment(source: String, accessToken: String, profileId: String): Any?

    suspend fun fetchBanners(): Any?

    suspend fun postRating(source: String, profileId: String, accessToken: String): Any?

    suspend fun fetchQuality(profileId: String, accessToken: String): Any?

    suspend fun verifyAgeRating(source: String, profileId: String, rating: AgeRating?): Any?

    suspend fun fetchPromo(): Any?

    suspend fun fetchMetadata(source: String, profileId: String, accessToken: String): Any?

    suspend fun fetchTrailers(source: String, titleId: String, accessToken: String): Any?

    suspend fun fetchCast(source: String, accessToken: String, profileUlid: String): Any?

    suspend fun fetchProfileImage(source: String, profileId: String): Any?

    suspend fun fetchCollections(source: String, profileId: String, accessToken: String): Any?

    suspend fun fetchRelated(profileId: String, source: String, vdmId: String): Any?

    suspend fun fetchAds(): Any?

    suspend fun fetchCategory(remote: String): Any?

    suspend fun fetchSubtitles(source: String, channelId: String): Any?

    suspend fun fetchOffers(): Any?

    suspend fun fetchSchedulePeriod(date: LocalDate, channelIds: List<String>): Any?

    suspend fun fetchDetail(slug: String): Any?

    suspend fun fetchImages(source: String, slug: String): Any?

    /** The unread notification count of the last count call (fetchQuality); 0 until then. */
    val state: MutableStateFlow<Int>

    /**
     * Because state is a MutableStateFlow, callers can also set its value directly, so this is not
     * the only way the count can change.
     */
    fun resetState()

    /**
     * Typed Any, so callers cast it to the service type they need; the declaration requires a
     * non-null value.
     */
    val authService: Any
}
