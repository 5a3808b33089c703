package cz.obvano.contentDetail.ui.showDetailFragment

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.core.AnalyticsTracker2
import app.core.AppScreen
import app.core.ProceedToMetadataAction
import app.core.navigateSafe
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.videoDetailFragment.DetailSharedModel
import cz.obvano.contentDetail.ui.videoDetailFragment.bindContent as bindDetail
import cz.obvano.contentDetail.ui.videoDetailFragment.sharedModel as detailSharedModel
import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.Metadata
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail

// The detail's members and the model's values under the names the show detail reads them.

/** Where the detail's screen came from (as the video detail has it). */
val AbstractDetailFragment.sharedModel: DetailSharedModel get() = detailSharedModel

/** Binds a loaded detail to the header and the buttons (as the video detail does). */
fun AbstractDetailFragment.bindContent(detail: IContentDetail) = bindDetail(detail)

/** The player is set up (PlayerBasedFragment's playerInited). */
val AbstractDetailFragment.isPlayerFragmentInited: Boolean get() = playerInited

/** A show has only seasons and bonuses for tabs: Episodes, Bonuses (when [hasBonuses]), Similar. */
fun AbstractDetailFragment.setupSeasonsAndTabs(seasons: List<Season>, hasBonuses: Boolean) =
    setupSeasonsAndTabs(seasons, emptyList(), StripType.SERIES, hasBonuses, false)

/** The selected season's episodes, in the chosen order, into the Episodes tab's list. */
@Suppress("UNUSED_PARAMETER")
fun AbstractDetailFragment.bindEpisodes(episodes: List<StripItem>, strips: List<StripItem>, type: StripType, hasRelated: Boolean, append: Boolean) {
    detailAdapter?.submitList(episodes)
}

/** "More" on a show: its metadata sheet (year, genres, countries, cast). */
fun AbstractDetailFragment.openPopup(show: ShowDetail) =
    findNavController().navigateSafe(ProceedToMetadataAction(show.toMetadata()), null)

/** A screen view carrying the shown detail: the view with the screen's path, title and label. */
fun AnalyticsTracker2.trackScreen(navController: NavController, screen: AppScreen, path: String, title: String, label: String, content: IContentDetail?) =
    trackScreen(navController, screen, path, title, label, content?.slug)

val VideoDetail.stripType: StripType get() = type

val ShowDetail.images: Image get() = image
val ShowDetail.url: String get() = webUrl
val ShowDetail.rating: Int get() = myRating
/** The show's own video (its first episode's play id), when it has one. */
val ShowDetail.mainVideo: String? get() = playId?.takeIf { it.isNotEmpty() }
val ShowDetail.strips: List<StripItem> get() = bonuses
val ShowDetail.stripType: StripType get() = type
val ShowDetail.relatedCount: Int get() = bonusesCount
/** Length range in seconds: the longest episode is the total, the shortest the playable one. */
val ShowDetail.totalDuration: Int? get() = durationTo
val ShowDetail.playableDuration: Int? get() = durationFrom

fun ShowDetail.toMetadata() = Metadata(
    type, 0, title, persons, countries, flags, year, genres, durationFrom, durationTo, broadcast, description, null
)

/** The header's picture. */
fun Image.mainImageUrl(): String? = square

val Additionals.showCount: Int? get() = programSeasonsCount
val Additionals.episodeCount: Int? get() = programEpisodeCount
