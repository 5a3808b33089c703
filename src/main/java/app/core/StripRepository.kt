package app.core

import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail

/**
 * Strips, titles, videos, bonuses and notifications as the use cases ask for them. A null
 * ageRating means the request carries no age filter.
 */
interface StripRepository {
    suspend fun getStrip(externalKey: String): Strip

    suspend fun getStrip(vdmId: String?, slug: String?): Pair<Boolean, Strip?>

    suspend fun getByChannelId(channelId: String): List<Strip>

    suspend fun loadStrips(): Result<List<StripItem>>

    suspend fun fetchStrips(): String

    /** The strips of the page layout [pageSlug] (layout.layout.serve): homepage, sections, search. */
    suspend fun fetchStrips(pageSlug: String): ApiResponse<List<Strip>>

    /** Reloads the unread notification count of [profileId] (notifications.message.count) into [notificationCount]. */
    suspend fun refreshNotificationCount(profileId: String)

    /** The last loaded unread notification count; 0 until loaded. */
    val notificationCount: kotlinx.coroutines.flow.Flow<Int>

    suspend fun fetchStripItems(): ApiResponse<List<StripItem>>

    suspend fun getStripsPaged(showId: String, profileId: String, offset: Int, limit: Int): ApiResponse<List<StripItem>>

    suspend fun loadScenarioItems(scenarioId: String): ApiResponse<List<StripItem>>?

    suspend fun searchItems(query: String, ageRating: AgeRating?): ApiResponse<Map<StripType, List<StripItem>>>

    /** The items of an id list, in its order, for the user's level (unknown ids are left out). */
    suspend fun getItems(ids: List<String>): ApiResponse<List<StripItem>>

    /** Suggestions for a typed term (search.search.autocomplete), within the age rating. */
    suspend fun searchAutocomplete(term: String, ageRating: AgeRating?): ApiResponse<List<SearchAutocomplete>>

    suspend fun getShowById(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<ShowDetail>

    suspend fun getShowBySlug(slug: String, profileId: String, ageRating: AgeRating?): ApiResponse<ShowDetail>

    suspend fun getSeasons(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<List<Season>>

    suspend fun getEpgFlow(): ApiResponse<List<EpisodeOrdering>>

    /** The programmes of [channelId] on [date] as items of [strip] (epg.program.strip.list). */
    suspend fun getPrograms(channelId: String, date: java.time.LocalDate, strip: Strip): ApiResponse<List<StripItem>>

    suspend fun getVideo(id: String, profileId: String, ageRating: AgeRating?): ApiResponse<VideoDetail>

    suspend fun fetchBySerial(serialNumber: String, id: String?, ageRating: AgeRating?): ApiResponse<VideoDetail>

    /** The bonus [id]'s detail for the profile (vdm.frontend.content.hbbtv). */
    suspend fun getBonusById(id: String, profileId: String?, ageRating: AgeRating?): ApiResponse<BonusDetail>

    suspend fun fetchFirstTitleBonus(showId: String, userId: String, ageRating: AgeRating?): ApiResponse<StripItem>

    suspend fun getWatchlist(profileId: String): ApiResponse<List<String>>

    /** Takes the title off the profile's list (user.user.profile.watchlist.remove). */
    suspend fun deleteItem(itemId: String, profileId: String): ApiResponse<Unit>

    suspend fun subscribe(vdmId: String, drupalId: Int, type: Int, profileId: String?): ApiResponse<Boolean>

    suspend fun markAsViewed(ids: List<String>, sessionId: String): ApiResponse<Unit>

    suspend fun markDisplayed(profileId: String, ids: List<String>): ApiResponse<Unit>

    /** The profile's notifications by section (notifications.message.list.typed). */
    suspend fun loadForUser(profileId: String): ApiResponse<NotificationGrouping>

    /** Marks the notification [id] read for [profileId] (notifications.message.bulk.read). */
    suspend fun markAsRead(id: String, profileId: String): ApiResponse<Unit>

    /** Adds a title to the profile's list (the add-to-collection use case passes both ids as null). */
    suspend fun getStrips(vdmId: String?, profileUlid: String?): ApiResponse<Unit>

    /** Sends the profile's like of a title. */
    suspend fun load(profileId: String?, vdmId: String?, liked: Boolean): ApiResponse<Unit>

    /** The next item to play after title [id] for the profile [profileId] (vdm.frontend.title.nextItem). */
    suspend fun loadTitleNext(id: String, profileId: String): ApiResponse<StripItem>

    /** The programme schedule of [channels] for [day]; null sends no filter. */
    suspend fun getSchedule(day: Int?, channels: String?): cz.obvano.network.api.response.StripResponse

    /** Removes the profile's rating of a title (user.user.profile.rating.remove). */
    suspend fun fetchForProfile(profileId: String?, vdmId: String?): PlayerProfilesModel

    /** One notification of the profile by its message id (notifications.message.detail), as a push opens its detail. */
    suspend fun loadNotification(messageId: String, profileId: String): ApiResponse<Notification>

    /** A title's share link for the profile (vdm.frontend.deepLink.generate). */
    suspend fun generateDeepLink(vdmId: String, profileId: String): ApiResponse<String>
}

/** The video-by-serial use case names the same repository. */
typealias IStripRepository = StripRepository
