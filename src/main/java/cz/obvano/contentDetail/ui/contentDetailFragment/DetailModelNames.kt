package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.VideoDetail
import java.time.ZonedDateTime

// The model's values under the names the content detail reads them by.

/** In my list (a video's or show's inMyList). */
val IContentDetail.isInCollection: Boolean
    get() = when (this) {
        is VideoDetail -> inMyList
        is ShowDetail -> inMyList
        else -> false
    }

/** New episodes are notified (a video's or show's notificationEnabled). */
val IContentDetail.hasReminder: Boolean
    get() = when (this) {
        is VideoDetail -> notificationEnabled
        is ShowDetail -> notificationEnabled
        else -> false
    }

/** The profile's rating of the title (RatingState's numbers). */
val VideoDetail.rating: Int get() = myRating

val ShowDetail.rating: Int get() = myRating

val Season.number: Int get() = seasonNumber

val Flag.id: Int get() = key

val Additionals.showTitle: String? get() = programTitle

val Additionals.position: Long? get() = continuePosition

val Additionals.duration: Long? get() = videoLength

val Additionals.premiereDate: ZonedDateTime? get() = premiereDateTime

/** A label is told apart by its type ("prima_originals", "promo"). */
val Label.id: String get() = type

fun Label.Companion.primaOriginals(): Label = Label.ORIGINALS

/** The detail's web address (its share url), as the detail history keeps it. */
val IContentDetail.url: String? get() = shareUrl

/** What the download records of a title: its name and publish date. */
class DetailMeta(val name: String, val publishDate: ZonedDateTime?)

val IContentDetail.meta: DetailMeta get() = DetailMeta(title, additionals?.premiereDateTime)

/** The title's vdm id (its slug where it has one), as the offline store keys it. */
val IContentDetail.uuid: String get() = slug ?: id

/** The stream a download fetches: the title's play id. */
val Additionals.downloadUrl: String? get() = videoPlayId

/** The title's age rating for the offline list: the model carries none (null). */
val Additionals.ageRating: String? get() = null

val Additionals.publishedAt: ZonedDateTime? get() = broadcastDatetime

/** The share's analytics values (the model's shareBundle) in the call form the share coroutine uses. */
fun IContentDetail.getShareBundle(): cz.obvano.domain.model.ShareBundle = shareBundle

/** The player is set up (PlayerBasedFragment's playerInited), as the resume-after-dialog action reads it. */
val AbstractDetailFragment.isPlayerInited: Boolean get() = playerInited

/** The rating's value (1 liked, -1 disliked, 0 none), in the call form the rating collector uses. */
fun app.core.UserRating.getRating(): Int = rating

/** A tap on the detail's content button, in the named form the upsell's buttons use. */
fun app.core.AnalyticsTracker2.trackContentTap(trackingElement: app.core.AnalyticsTracker2.TrackingElement, artName: String, detail: IContentDetail?) =
    trackContentTap(trackingElement, artName, detail)

/** The one-button (doubleButton false) prompt with an icon in the named form the inappropriate-content emitter uses. */
fun app.core.PrimaryActionDialog.DialogFactory.create(
    title: String?, message: String?, positiveAction: String?, popBack: () -> Unit, doubleButton: Boolean, iconRes: Int?, icon: app.core.OverlayInfo,
): app.core.PrimaryActionDialog = create(title, message, positiveAction, popBack, icon, iconRes = iconRes)
