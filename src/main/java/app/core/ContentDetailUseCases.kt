/*
 * Groups the use cases a content-detail flow needs into one holder of 36 read-only references, so
 * they travel as a single value. Three extra getters expose some of them under other names and add
 * no state of their own. toString, equals and hashCode are written out by hand, and each walks the
 * same 36 properties in declaration order, which keeps equality and hashing consistent. Adding,
 * removing or reordering a constructor property means editing all three in step.
 */
package app.core

// The page-strips use case (homepage, mine and search take it under this name too).
import app.core.GetStripByPageIdUseCase as LoginViewModel

/**
 * Every property has a non-null type, so hashCode can call hashCode() on each without null checks.
 * The alias getters below only return existing properties and are left out of toString, equals and
 * hashCode, since they would repeat the same values.
 */
class ContentDetailUseCases(
    val videoById: VideoDetailUseCase,
    val videoBySlug: PaymentRepository,
    val bonusById: GetBonusByIdUseCase,
    val showById: GetShowByIdUseCase,
    val showBySlug: GetShowBySlugUseCase,
    val addToCollection: CastSessionHandler,
    val removeFromCollection: VideoDetailUseCase2,
    val subscribeToEpisodes: SubscribeToEpisodesUseCase,
    val unsubscribeFromEpisodes: UnsubscribeFromEpisodesUseCase,
    val episodeSortTypes: EpisodeOrderingLoader,
    val logout: SessionCollector,
    val currentProfile: AuthRepository,
    val stripByPageId: LoginViewModel,
    val currentCountry: GetCurrentCountryUseCase,
    val videoBySerialNumber: VideoBySerialUseCase,
    val videoByDrupalId: GetVideoByDrupalIdUseCase,
    val recordDetailView: RecordDetailViewUseCase,
    val recordRatings: RecordRatingsUseCase,
    val recordBookmark: RecordBookmarkUseCase,
    val deleteBookmark: DeleteBookmarkUseCase,
    val addRating: ProfileLikeCollector,
    val removeRating: ProfileParamsCollector,
    val removeRatings: ProfileRecommendationFlow,
    val generateDeepLink: GenerateDeepLinkUseCase,
    val isContentInMyList: IsContentInMyListUseCase,
    val isContentRated: IsContentRatedUseCase,
    val notificationOwnership: NotificationOwnershipUseCase,
    val channelsForEpg: StripItemFlow,
    val tvProgram: ScheduleEmitter,
    val currentlyPlayingProgram: ChannelUseCase,
    val nextPlayingProgram: GetNextPlayingProgramUseCase,
    val titleSeasons: GetTitleSeasonsUseCase,
    val titleNextItem: TitleNextItemUseCase,
    val firstTitleBonus: GetFirstTitleBonusUseCase,
    val stripIdForSimilar: GetStripIdForSimilarUseCase,
    val stripItemsFromDataSource: StripContentLoader
) {
    /** The channel list (epg.channel.list), as the live tab fetches it. */
    val fetcher: StripItemFlow
        get() = channelsForEpg

    /** The page-strips use case under the name the live tab's strip loader reads. */
    val loginViewModel: LoginViewModel
        get() = stripByPageId

    /** The logout use case under the name the player's logout job reads it by. */
    val logoutUseCase: SessionCollector
        get() = logout

    // Builds a string of the form ContentDetailUseCases(getVideoById=…, getVideoBySlug=…, …),
    // appending each property's own toString between a label and a ", " separator.
    override fun toString() = StringBuilder().apply {
        append("ContentDetailUseCases(")
        // The printed labels are not the property names: videoById prints as getVideoById and
        // logout as logoutUseCase. Searching a log for a property name may therefore miss it, and
        // a renamed property keeps its old label until the label is edited here too.
        append("getVideoById=")
        append(videoById)
        append(", ")
        append("getVideoBySlug=")
        append(videoBySlug)
        append(", ")
        append("getBonusById=")
        append(bonusById)
        append(", ")
        append("getShowById=")
        append(showById)
        append(", ")
        append("getShowBySlug=")
        append(showBySlug)
        append(", ")
        append("addToCollection=")
        append(addToCollection)
        append(", ")
        append("removeFromCollection=")
        append(removeFromCollection)
        append(", ")
        append("subscribeToEpisodesUseCase=")
        append(subscribeToEpisodes)
        append(", ")
        append("unsubscribeFromEpisodesUseCase=")
        append(unsubscribeFromEpisodes)
        append(", ")
        append("getEpisodeSortTypesUseCase=")
        append(episodeSortTypes)
        append(", ")
        // Printed under the same name as the logoutUseCase getter, which returns this same object.
        append("logoutUseCase=")
        append(logout)
        append(", ")
        append("getCurrentProfile=")
        append(currentProfile)
        append(", ")
        append("getStripByPageIdUseCase=")
        append(stripByPageId)
        append(", ")
        append("getCurrentCountryUseCase=")
        append(currentCountry)
        append(", ")
        append("getVideoBySerialNumberUseCase=")
        append(videoBySerialNumber)
        append(", ")
        append("getVideoByDrupalIdUseCase=")
        append(videoByDrupalId)
        append(", ")
        append("recordDetailViewUseCase=")
        append(recordDetailView)
        append(", ")
        append("recordRatingsUseCase=")
        append(recordRatings)
        append(", ")
        append("recordBookmarkUseCase=")
        append(recordBookmark)
        append(", ")
        append("deleteBookmarkUseCase=")
        append(deleteBookmark)
        append(", ")
        append("addRatingUseCase=")
        append(addRating)
        append(", ")
        append("removeRatingUseCase=")
        append(removeRating)
        append(", ")
        append("removeRatingsUseCase=")
        append(removeRatings)
        append(", ")
        append("generateDeepLinkUseCase=")
        append(generateDeepLink)
        append(", ")
        append("isContentInMyListUseCase=")
        append(isContentInMyList)
        append(", ")
        append("isContentRatedUseCase=")
        append(isContentRated)
        append(", ")
        append("notificationOwnershipUseCase=")
        append(notificationOwnership)
        append(", ")
        // channelsForEpg is printed only once, even though the fetcher getter returns the same
        // reference.
        append("getChannelsForEpgUseCase=")
        append(channelsForEpg)
        append(", ")
        append("getTvProgramUseCase=")
        append(tvProgram)
        append(", ")
        append("getCurrentlyPlayingProgram=")
        append(currentlyPlayingProgram)
        append(", ")
        append("getNextPlayingProgram=")
        append(nextPlayingProgram)
        append(", ")
        append("getTitleSeasons=")
        append(titleSeasons)
        append(", ")
        append("getTitleNextItem=")
        append(titleNextItem)
        append(", ")
        append("getFirstTitleBonus=")
        append(firstTitleBonus)
        append(", ")
        append("getStripIdForSimilar=")
        append(stripIdForSimilar)
        append(", ")
        // The last property gets no trailing separator; the closing parenthesis follows directly.
        append("stripItemsFromDataSource=")
        append(stripItemsFromDataSource)
        append(")")
    }.toString()

    // Structural equality over all 36 properties, each compared with that use case's own equals.
    // If the use cases keep default identity equality, two holders are equal only when they share
    // the very same instances.
    override fun equals(other: Any?): Boolean {
        // Fast path: the same holder is equal to itself without visiting any property.
        if (this === other) return true
        // The is check also rejects null. Because the class is final, any matching other has
        // exactly these properties, so the comparison stays symmetric.
        if (other !is ContentDetailUseCases) return false
        // Properties are compared in declaration order, and the first mismatch returns false
        // without touching the later ones.
        if (videoById != other.videoById) return false
        if (videoBySlug != other.videoBySlug) return false
        if (bonusById != other.bonusById) return false
        if (showById != other.showById) return false
        if (showBySlug != other.showBySlug) return false
        if (addToCollection != other.addToCollection) return false
        if (removeFromCollection != other.removeFromCollection) return false
        if (subscribeToEpisodes != other.subscribeToEpisodes) return false
        if (unsubscribeFromEpisodes != other.unsubscribeFromEpisodes) return false
        if (episodeSortTypes != other.episodeSortTypes) return false
        if (logout != other.logout) return false
        if (currentProfile != other.currentProfile) return false
        if (stripByPageId != other.stripByPageId) return false
        if (currentCountry != other.currentCountry) return false
        if (videoBySerialNumber != other.videoBySerialNumber) return false
        if (videoByDrupalId != other.videoByDrupalId) return false
        if (recordDetailView != other.recordDetailView) return false
        if (recordRatings != other.recordRatings) return false
        if (recordBookmark != other.recordBookmark) return false
        if (deleteBookmark != other.deleteBookmark) return false
        if (addRating != other.addRating) return false
        if (removeRating != other.removeRating) return false
        if (removeRatings != other.removeRatings) return false
        if (generateDeepLink != other.generateDeepLink) return false
        if (isContentInMyList != other.isContentInMyList) return false
        if (isContentRated != other.isContentRated) return false
        if (notificationOwnership != other.notificationOwnership) return false
        if (channelsForEpg != other.channelsForEpg) return false
        if (tvProgram != other.tvProgram) return false
        if (currentlyPlayingProgram != other.currentlyPlayingProgram) return false
        if (nextPlayingProgram != other.nextPlayingProgram) return false
        if (titleSeasons != other.titleSeasons) return false
        if (titleNextItem != other.titleNextItem) return false
        if (firstTitleBonus != other.firstTitleBonus) return false
        if (stripIdForSimilar != other.stripIdForSimilar) return false
        if (stripItemsFromDataSource != other.stripItemsFromDataSource) return false
        // Reached only when all 36 comparisons matched.
        return true
    }

    // Uses the classic 31-multiplier combination over the same properties that equals checks.
    // Holders that equals accepts therefore hash alike, as long as each use case keeps its
    // hashCode consistent with its equals. Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        // The first property seeds the result directly rather than starting from zero.
        var result = videoById.hashCode()
        // Each step multiplies the running value by 31 before adding the next hash, so the result
        // depends on order. If videoById hashes to 1 and videoBySlug to 2, result becomes 31 * 1 +
        // 2 = 33; with the hashes swapped it would be 31 * 2 + 1 = 63.
        result = 31 * result + videoBySlug.hashCode()
        result = 31 * result + bonusById.hashCode()
        result = 31 * result + showById.hashCode()
        result = 31 * result + showBySlug.hashCode()
        result = 31 * result + addToCollection.hashCode()
        result = 31 * result + removeFromCollection.hashCode()
        result = 31 * result + subscribeToEpisodes.hashCode()
        result = 31 * result + unsubscribeFromEpisodes.hashCode()
        result = 31 * result + episodeSortTypes.hashCode()
        result = 31 * result + logout.hashCode()
        result = 31 * result + currentProfile.hashCode()
        result = 31 * result + stripByPageId.hashCode()
        result = 31 * result + currentCountry.hashCode()
        result = 31 * result + videoBySerialNumber.hashCode()
        result = 31 * result + videoByDrupalId.hashCode()
        result = 31 * result + recordDetailView.hashCode()
        result = 31 * result + recordRatings.hashCode()
        result = 31 * result + recordBookmark.hashCode()
        result = 31 * result + deleteBookmark.hashCode()
        result = 31 * result + addRating.hashCode()
        result = 31 * result + removeRating.hashCode()
        result = 31 * result + removeRatings.hashCode()
        result = 31 * result + generateDeepLink.hashCode()
        result = 31 * result + isContentInMyList.hashCode()
        result = 31 * result + isContentRated.hashCode()
        result = 31 * result + notificationOwnership.hashCode()
        result = 31 * result + channelsForEpg.hashCode()
        result = 31 * result + tvProgram.hashCode()
        result = 31 * result + currentlyPlayingProgram.hashCode()
        result = 31 * result + nextPlayingProgram.hashCode()
        result = 31 * result + titleSeasons.hashCode()
        result = 31 * result + titleNextItem.hashCode()
        result = 31 * result + firstTitleBonus.hashCode()
        result = 31 * result + stripIdForSimilar.hashCode()
        result = 31 * result + stripItemsFromDataSource.hashCode()
        // Returns the value after all 36 properties are folded in; changing the property list
        // changes every hash produced.
        return result
    }
}
