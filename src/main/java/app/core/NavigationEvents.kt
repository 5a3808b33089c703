/*
 * Routes navigation requests through streams that a collector, which the field comments name as
 * the activity, turns into screen changes. Destination requests travel through a rendezvous
 * Channel as NavigationData, so navigate and emitDestination suspend until a collector of
 * eventFlow takes each one, and each request reaches only one collector. The other signals (splash
 * end, graph, back, tab, directions, dialog state) are MutableSharedFlows with no replay or
 * buffer, so an emit waits for current subscribers and is dropped if none collect. Destination is
 * a sealed set of screens with their arguments, and its companion builds the detail screens from
 * the argument shapes callers use.
 */
package app.core

import com.google.android.material.card.MaterialCardView

import cz.obvano.core.deeplink.ProfileRedirect
import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannelWrapper
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.deeplink.Deeplink

import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One instance has to be shared by the senders and the collector, because every stream here lives
 * in that instance.
 */
class NavigationEvents {
    /**
     * Pairs the target screen with the popupTo value the sender chose, which is passed along
     * unchanged; the payload's identity is the Destination's own equality.
     */
    data class NavigationData(val navGraph: Destination, val popupTo: Int?)

    /**
     * Created with no capacity (rendezvous), so a send waits for a receiver; requests sent before
     * anything collects are held up, not lost.
     */
    val events = Channel<NavigationData>()
    /**
     * receiveAsFlow hands each element to a single collector, so with two collectors a request
     * reaches only one of them, and collecting again after cancellation resumes with the next
     * unsent item.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Suspends the calling coroutine until the collector receives the request; calling it from a
     * scope that is cancelled first drops the request with a cancellation.
     */
    suspend fun emitDestination(navGraph: Destination, popupTo: Int?) =
        events.send(NavigationData(navGraph, popupTo))

    /**
     * Same path and suspension as emitDestination; both names produce identical NavigationData.
     */
    suspend fun navigate(navGraph: Destination, popupTo: Int?) = emitDestination(navGraph, popupTo)

    /** Signals that the splash is over; the activity then sends the destination it held back. */
    val splashFinished = MutableSharedFlow<Unit>()

    /** A navigation graph the activity sets as its whole graph. */
    val graphToOpen = MutableSharedFlow<Int>()

    /** Asks the activity to go back one destination. */
    val popBackStack = MutableSharedFlow<Unit>()

    /** The bottom-bar item the activity selects. */
    val selectedTab = MutableSharedFlow<Int>()

    /** Directions the activity navigates by within the current graph. */
    val navigateData = MutableSharedFlow<NavDirections>()

    /** Whether the terms-acceptance dialog is to be shown. */
    val acceptDialogState = MutableSharedFlow<Boolean>()

    /**
     * Objects such as Login or Back compare by identity, while data classes compare by their
     * fields, so two requests for the same screen with the same arguments are equal.
     */
    sealed class Destination {
        /** The destination itself, for callers that name it by its route. */
        @JvmField
        val route: Destination = this

        object Login : Destination()
        object Home : Destination()

        /**
         * isFromLogin tells the device screen which flow opened it.
         */
        data class DeviceManagement(val isFromLogin: Boolean) : Destination()
        /**
         * Both defaults let the plain form Upsell() work; the companion's Upsell(plan,
         * isFromPremium) maps onto these two fields.
         */
        data class Upsell(
            val defaultLevel: Int = 2,
            val comingFromVideoDetail: Boolean = false
        ) : Destination()

        object Welcome : Destination()

        /**
         * Unlike CreateProfile, isFromRegistration defaults to true here, so PickProfile() counts
         * as coming from registration.
         */
        data class PickProfile(val editModeOnly: Boolean = false, val isFromRegistration: Boolean = true) : Destination()
        data class CreateProfile(val isFromRegistration: Boolean = false, val kidProfile: Boolean = false) : Destination()
        data class EditProfile(val isFromRegistration: Boolean, val profile: UserProfile) : Destination()
        data class EmailValidation(val email: String, val isFromRegistration: Boolean) : Destination()

        /**
         * isKidsProfile is nullable, so callers can leave the profile kind unstated, while reason,
         * source and scenario are always required.
         */
        data class PinPassword(
            val reason: Reason,
            val source: ForgottenPasswordSource,
            val isKidsProfile: Boolean?,
            val scenario: ParentalScenario,
        ) : Destination()

        /**
         * scenario may be null when the request does not come from a scenario.
         */
        data class ForgottenPassword(val forgottenPasswordSource: ForgottenPasswordSource, val scenario: Scenario?) : Destination()
        object Registration : Destination()

        object Settings : Destination()

        /**
         * The companion's StripDetail builds this with strip, relevantItemType and relevantItem
         * null and only stripSlug set, so the screen must cope with a strip known by slug alone.
         */
        data class StripDetail(
            val strip: Strip?,
            val relevantItemType: HomepageFilterItem.Category.CategoryType?,
            val relevantItem: String?,
            val preloadedStripItems: List<StripItem>? = null,
            val stripSlug: String? = null
        ) : Destination()

        data class SubscriptionDetail(val isFromMigration: Boolean = false) : Destination()

        /**
         * coldStart tells the offline screen whether it opened at launch.
         */
        data class Offline(val coldStart: Boolean) : Destination()

        /**
         * downloadedMedia is typed Any, so the receiver has to check its actual type.
         */
        data class OfflineVideo(val downloadedMedia: Any) : Destination()

        object Back : Destination()

        /**
         * Pairs a SectionMapping.Section with an optional strip.
         */
        data class GeneralList(val section: SectionMapping.Section, val strip: Strip?) : Destination()

        object Search : Destination()


        /**
         * notification defaults to null, but messageId and deeplink are required even if null, so
         * callers name the arguments to skip the first.
         */
        data class NotificationDetail(
            val notification: Notification? = null,
            val messageId: String?,
            val deeplink: Deeplink?,
            val notificationGroupType: NotificationGroupType
        ) : Destination()

        object Tutorial : Destination()
        /**
         * Both flags default to false, so a bare url opens the page with neither origin.
         */
        data class CoveredWebview(val url: String, val isFromLogin: Boolean = false, val isFromSubList: Boolean = false) : Destination()
        /**
         * channelId and liveChannelWrapper are required; playSource keeps its default unless
         * given.
         */
        data class TvProgram(
            val channelId: String,
            val liveChannelWrapper: LiveChannelWrapper,
            val playSource: String = "TODO playSource"
        ) : Destination()

        object Logout : Destination()
        /**
         * Defaults to ProfileRedirect.NONE when no redirect is asked for.
         */
        data class ProfileDetail(val redirect: ProfileRedirect = ProfileRedirect.NONE) : Destination()
        /**
         * showSlug comes last, which is where the companion's ShowDetail2 puts its stripId.
         */
        data class ShowDetail(
            val showId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val drupalId: Int?,
            val playSource: String,
            val playId: String?,
            val recommId: String? = null,
            val affiliation: String? = null,
            val firstInBackstack: Boolean = false,
            val showSlug: String? = null,
        ) : Destination()

        /**
         * The companion's first VideoDetail2 fills videoSlug from stripId, or from videoId when
         * stripId is null.
         */
        data class VideoDetail(
            val videoId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val drupalId: Int?,
            val playSource: String,
            val playId: String?,
            val recommId: String? = null,
            val affiliation: String? = null,
            val firstInBackstack: Boolean = false,
            val showId: String? = null,
            val videoSlug: String? = null,
        ) : Destination()

        object Close : Destination()

        /**
         * playSource has a default here, unlike ShowDetail and VideoDetail, which is why
         * BonusDetail2 can leave it out.
         */
        data class BonusDetail(
            val bonusId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val drupalId: Int?,
            val playSource: String = "TODO playSource",
            val playId: String?,
            val recommId: String? = null,
            val affiliation: String? = null,
            val firstInBackstack: Boolean = false,
        ) : Destination()

        /**
         * Has no stripType or drupalId; PersonDetail2 sets only personId and cardView.
         */
        data class PersonDetail(
            val personId: String?,
            val cardView: MaterialCardView?,
            val playSource: String = "TODO playSource",
            val affiliation: String? = null,
            val recommId: String? = null,
            val firstInBackstack: Boolean = false,
        ) : Destination()

        /**
         * Carries a single show flag, so one destination type both opens and closes that dialog.
         */
        data class ShowUfpDialog(val show: Boolean) : Destination()

        object EmailValidated : Destination()

        object Notifications : Destination()

        /**
         * The detail destinations under the names and argument names that list, search, deep-link
         * and notification code builds them with; stripId is the content's slug.
         */
        companion object {
            /** A strip opened by its address (slug) alone, as the homepage's deeplinks give it. */
            fun StripDetail(
                stripName: String?,
                stripVerticalCard: Boolean?,
                stripId: String?,
                stripPositionId: Int?,
                address: String?,
            ): Destination = StripDetail(strip = null, relevantItemType = null, relevantItem = null, stripSlug = address)

            /** The upsell as the content detail's premium button opens it: plan is the level shown first, isFromPremium that it comes from a detail. */
            fun Upsell(plan: Int, isFromPremium: Boolean): Destination = Upsell(defaultLevel = plan, comingFromVideoDetail = isFromPremium)

            // Passes the first ten arguments through in order; videoSlug is stripId ?: videoId,
            // e.g. stripId null with videoId "v1" gives slug "v1", and stripId "s9" gives "s9".
            fun VideoDetail2(
                videoId: String?,
                cardView: MaterialCardView?,
                stripType: StripType,
                drupalId: Int?,
                playSource: String,
                playId: String?,
                recommId: String? = null,
                affiliation: String? = null,
                firstInBackstack: Boolean = false,
                showId: String? = null,
                stripId: String? = null,
            ): Destination = VideoDetail(
                videoId, cardView, stripType, drupalId, playSource, playId, recommId, affiliation,
                firstInBackstack, showId, stripId ?: videoId,
            )

            // The seventh argument becomes showId, while recommId, affiliation, firstInBackstack
            // and videoSlug keep their defaults.
            fun VideoDetail2(
                itemId: String?,
                transitionView: MaterialCardView?,
                type: StripType,
                drupalId: Int?,
                playSource: String,
                playId: String?,
                showId: String?,
            ): Destination = VideoDetail(itemId, transitionView, type, drupalId, playSource, playId, showId = showId)

            /** A programme of the TV guide: its episode's detail; with clearBoard it starts a new back stack. */
            fun VideoDetail2(
                itemId: String?,
                transitionView: MaterialCardView?,
                type: StripType,
                episodeNumber: Int?,
                title: String,
                subtitle: String,
                clearBoard: Boolean,
                image: String,
            ): Destination = VideoDetail(itemId, transitionView, type, null, "TODO playSource", null, firstInBackstack = clearBoard)

            // The tenth argument stripId lands in showSlug, with no fallback to showId, unlike
            // VideoDetail2.
            fun ShowDetail2(
                showId: String?,
                cardView: MaterialCardView?,
                stripType: StripType,
                drupalId: Int?,
                playSource: String,
                playId: String?,
                recommId: String? = null,
                affiliation: String? = null,
                firstInBackstack: Boolean = false,
                stripId: String? = null,
            ): Destination = ShowDetail(
                showId, cardView, stripType, drupalId, playSource, playId, recommId, affiliation,
                firstInBackstack, stripId,
            )

            // Only the six leading fields are set; recommId, affiliation, firstInBackstack and
            // showSlug keep their defaults.
            fun ShowDetail2(
                itemId: String?,
                transitionView: MaterialCardView?,
                type: StripType,
                drupalId: Int?,
                playSource: String,
                playId: String?,
            ): Destination = ShowDetail(itemId, transitionView, type, drupalId, playSource, playId)

            /** A person's page; [defaults] is the defaults mask of the caller's form (the other arguments keep theirs). */
            fun PersonDetail2(personId: String?, cardView: MaterialCardView?, defaults: Int): Destination = PersonDetail(personId, cardView)

            // playSource is passed as playId, so the screen's own playSource keeps its default.
            fun BonusDetail2(
                bonusId: String?,
                cardView: MaterialCardView?,
                stripType: StripType,
                drupalId: Int?,
                playSource: String?,
            ): Destination = BonusDetail(bonusId, cardView, stripType, drupalId, playId = playSource) // the caller's "playSource" is the item's playId

            // Sets playId and recommId by name, leaving playSource, affiliation and
            // firstInBackstack at their defaults.
            fun BonusDetail2(
                itemId: String?,
                transitionView: MaterialCardView?,
                type: StripType,
                drupalId: Int?,
                playId: String?,
                recommId: String?,
            ): Destination = BonusDetail(itemId, transitionView, type, drupalId, playId = playId, recommId = recommId)
        }
    }
}
