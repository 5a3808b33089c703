package app.core

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.ShareBundle
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

/**
 * Tracking calls return Unit, so callers get no result back; only the build methods return a
 * Bundle.
 */
interface AnalyticsTracker2 : OverlayAnalytics {
    fun trackEvent(bundle: Bundle)

    /**
     * The value is nullable, so callers must handle the case where no session id is available.
     */
    val sessionId: String?

    val screenName: String

    /** The current screen for the player analytics: its type, name and path. */
    fun screenType(): AppScreen = currentPage
    fun screenName(): String = screenName
    fun screenPath(): String = currentPage.analyticsId

    /**
     * This is the only suspending member, so it must be called from a coroutine.
     */
    suspend fun syncSession(includeTimestamp: Boolean)

    fun trackSession(bundle: Bundle)

    fun trackUser(bundle: Bundle)

    fun trackInit()

    val currentPage: AppDestination

    val previousScreenName: String?

    fun trackPlayback(
        loader: NavController,
        destination: AppDestination,
        type: String,
        mode: String? = null,
        os: String? = null,
        content: IContentDetail? = null,
        brand: String? = null,
        hashedEmail: String? = null,
    )

    fun trackLogin()

    fun trackLogout(bundle: Bundle)

    fun trackScreen(screenName: String)

    fun trackHome()

    fun trackOpen()

    fun trackClose()

    fun trackFullscreen()

    fun trackExit()

    fun trackReplay()

    fun trackAction(actionName: String, category: String)

    fun trackPurchase(productId: String, price: String, currency: String, source: String)

    fun trackTap(elementName: String, elementType: String, trackingElement: TrackingElement)

    fun trackContentTap(element: TrackingElement, tapName: String, content: IContentDetail?)

    fun trackError(message: String)

    fun trackParentalCheck(scenario: ParentalScenario)

    fun trackParentalExit(scenario: ParentalScenario)

    fun trackParentalUpdate(scenario: ParentalScenario)

    fun trackScenario(scenario: Scenario)

    fun trackParental(scenario: ParentalScenario)

    fun trackParentalView(scenario: ParentalScenario)

    fun trackParentalStart(scenario: ParentalScenario)

    fun trackSwitch(screenName: String, target: String)

    fun trackRating(rating: Int, focused: String)

    fun trackSelection(index: Int, label: String)

    fun trackRefresh()

    fun trackStripItem(item: StripItem)

    /**
     * Only item and the three size and index values are required; source defaults to "strip".
     */
    fun trackStripClick(item: StripItem, elementIndex: Int, duplicateHeight: Int, duplicateWidth: Int, stripName: String? = null, duplicatePosition: Int? = null, duplicateStripTitle: String? = null, source: String = "strip")

    /**
     * This takes the same parameters as trackStripClick, so an impression and a click on one item
     * can carry matching values.
     */
    fun trackStripItemImpression(item: StripItem, elementIndex: Int, duplicateHeight: Int, duplicateWidth: Int, stripName: String? = null, duplicatePosition: Int? = null, duplicateStripTitle: String? = null, source: String = "strip")

    fun trackStripView(item: StripItem)

    /**
     * position, index, strip and source are optional here, while trackStripImpression requires
     * them all.
     */
    fun trackStripEvent(name: String, type: String, position: Int? = null, index: Int? = null, strip: Strip? = null, source: String? = null)

    fun trackStripImpression(strip: Strip, visible: Boolean, position: Int, index: Int, source: String)

    fun trackContentStart(content: IContentDetail)

    fun trackContentView(content: IContentDetail)

    fun trackContentImpression(content: IContentDetail)

    /**
     * Only overlay and eventType are required; every other field defaults to null and may be left
     * out. This is trackOverlayEvent without its overlay context: it hands on to it.
     */
    fun trackOverlay(
        overlay: OverlayData?,
        eventType: OverlayEvent,
        content: String? = null,
        duration: String? = null,
        hashedEmail: String? = null,
        reportedPosition: String? = null,
        contentName: String? = null,
        label: String? = null,
        eventNumber: Long? = null,
        categoryId: Int? = null,
        itemTitle: String? = null,
        collectionUuid: String? = null,
        streamHashedEmail: String? = null,
    ) = trackOverlayEvent(
        overlay, AnalyticsAction.valueOf(eventType.name), content, duration, hashedEmail, reportedPosition,
        contentName, label, null, eventNumber, categoryId, itemTitle, collectionUuid, streamHashedEmail
    )

    /** The same under the name the upsell sheet calls. */
    fun sendOverlayEvent(overlay: OverlayData?, eventType: OverlayEvent) = trackOverlay(overlay, eventType)

    /** The same under the action's name (the metadata sheet's form). */
    fun trackOverlay(overlay: OverlayData?, action: AnalyticsAction) = trackOverlayEvent(overlay, action)

    /**
     * Java callers pass all fourteen values. secondsInPrevious is the time shown before this
     * overlay; eventCount numbers the event within its session.
     */
    fun trackOverlayEvent(
        overlay: OverlayData?,
        action: AnalyticsAction,
        content: String? = null,
        secondsInPrevious: String? = null,
        hashedEmail: String? = null,
        featureName: String? = null,
        target: String? = null,
        featureType: String? = null,
        overlayContext: String? = null,
        eventCount: Long? = null,
        rating: Int? = null,
        itemTitle: String? = null,
        collectionUuid: String? = null,
        streamHashedEmail: String? = null,
    )

    /** The overlay's SHOW or HIDE event as the alert dialogs send it: trackOverlay with no further values. */
    fun overlayEvent(overlay: OverlayData?, eventType: OverlayEvent) = trackOverlay(overlay, eventType)

    fun trackBundle(bundle: Bundle)

    fun trackBuffering()

    /**
     * reportedPosition is a Double here, but a String in trackSeek and trackProgress.
     */
    fun trackQuality(hashedEmail: String?, reportedPosition: Double, content: String?, duration: String?, hashedEmail2: String?)

    fun trackPause()

    fun trackResume()

    fun trackStop()

    fun trackSeek(reportedPosition: String, duration: Double, content: String?, duration2: String?, hashedEmail: String?)

    fun trackStart()

    fun trackEnd()

    fun trackProgress(reportedPosition: String, duration: Double, content: String?, duration2: String?, hashedEmail: String?)

    /**
     * overlay is non-null here, unlike trackOverlay, which accepts null.
     */
    fun trackTimeSpent(duration: Double, content: String?, itemTitle: String?, categoryId: String?, enlargedPosition: String?, overlay: OverlayData)

    fun trackMilestone(reportedPosition: String, duration: Double, content: String?, duration2: String?)

    fun trackPlaybackEvent(reportedPosition: String, duration: Double, content: String?, duration2: String?)

    fun trackPlayerError(message: String)

    fun trackDownload(content: IContentDetail)

    fun trackAd(adId: String, adType: String, name: String, duration: String)

    fun trackAdStart()

    fun trackAdEnd()

    fun trackMute()

    fun trackSkip()

    fun trackOverlay(overlay: ScreenOverlay?)

    fun trackSearch(term: String?, results: String?)

    /** A search and its number of results, as the search screen reports it. */
    fun trackSearch(results: Int, term: String) = trackSearch(term, results.toString())

    fun trackClick(item: ScreenOverlay?, module: AppDestination, identifier: String)

    fun trackShareBundle(bundle: ShareBundle, type: String)

    fun trackShare(action: String, target: String)

    fun trackToggle(state: Boolean?, content: IContentDetail)

    fun trackBack()

    /**
     * These return a Bundle instead of sending anything themselves.
     */
    fun buildBundle(contentId: String?, app: String, version: String, build: String, deeplink: String?): Bundle

    fun buildNotificationBundle(index: Int, notification: Notification, notificationGroup: NotificationGroupType): Bundle

    fun flush()

    fun reset()

    /**
     * Reports use analyticsId, not the constant name, so renaming a constant leaves the reported
     * value unchanged.
     */
    enum class TrackingElement(val analyticsId: String) {
        BUTTON("button"),
        ICON("icon"),
    }

    // The account screens' tracking calls, in the forms those screens make them: each one puts
    // its values into one event bundle and hands it to trackEvent or trackAction.

    /** A screen view with its path, title and form label (login, registration, forgotten password). */
    fun trackScreen(
        actionHandler: NavController,
        screenName: AppScreen,
        screenPath: String,
        screenTitle: String,
        contentLabel: String,
        scenario: String? = null,
        miscValue: String? = null,
    ) {
        trackScreen(screenName.analyticsId)
        trackEvent(
            bundleOf(
                "event" to "screen_view",
                "screen_id" to screenName.analyticsId,
                "screen_path" to screenPath,
                "screen_title" to screenTitle,
                "content_label" to contentLabel,
                "scenario" to scenario,
                "misc" to miscValue,
                "previous_destination" to actionHandler.previousBackStackEntry?.destination?.label?.toString(),
            )
        )
    }

    /** A screen view of an onboarding screen, named by its fragment. */
    fun trackScreenView(
        screenName: String,
        screenId: AppScreen,
        screenUrl: String,
        title: String,
        screenComponent: String,
    ) = trackEvent(
        bundleOf(
            "event" to "screen_view",
            "screen_name" to screenName,
            "screen_id" to screenId.analyticsId,
            "screen_path" to screenUrl,
            "screen_title" to title,
            "content_label" to screenComponent,
        )
    )

    /** A screen view reached through navController, with the path of the screen it came from. */
    fun trackScreenView(
        navController: NavController,
        screenId: AppScreen,
        title: String,
        previousScreen: String,
    ) = trackEvent(
        bundleOf(
            "event" to "screen_view",
            "screen_name" to navController.currentDestination?.label?.toString(),
            "screen_id" to screenId.analyticsId,
            "screen_title" to title,
            "previous_screen" to previousScreen,
        )
    )

    /** A settings screen view with the content it shows. */
    fun trackScreenEvent(
        context: Context,
        appScreen: AppScreen,
        contentId: String,
        contentName: String,
        screenName: String,
    ) = trackEvent(
        bundleOf(
            "event" to "screen_view",
            "screen_id" to appScreen.analyticsId,
            "content_id" to contentId,
            "content_name" to contentName,
            "screen_name" to screenName,
            "app" to context.packageName,
        )
    )

    /** An overlay event (shown, a button pressed) of the overlay that data describes. */
    fun trackEvent(
        data: AnalyticsOverlayData,
        event: OverlayEvent,
        buttonType: String? = null,
        buttonText: String? = null,
    ) = trackEvent(
        bundleOf(
            "event" to event.analyticsId,
            "overlay_type" to data.overlayType.name,
            "overlay_name" to data.overlayName,
            "overlay_id" to data.overlayId,
            "screen_name" to data.navController.currentDestination?.label?.toString(),
            "button_type" to buttonType,
            "button_text" to buttonText,
        )
    )

    /** The forgotten-password e-mail was sent. */
    fun trackEmailSent() = trackAction("email_sent", AppScreen.FORGOTTEN_PASSWORD.analyticsId)

    /** The verification e-mail was sent again. */
    fun trackResendSuccess() = trackAction("email_resent", AppScreen.VALIDATE_EMAIL.analyticsId)

    /** The account's e-mail address is confirmed. */
    fun trackEmailValidated() = trackAction("email_validated", AppScreen.VALIDATE_EMAIL.analyticsId)

    /** Records whether the user allows tracking (a user property). */
    fun setTrackingEnabled(enabled: Boolean) = trackUser(bundleOf("tracking_enabled" to enabled.toString()))

    /** A parental check (PIN or password) starts for scenario. */
    fun setParentalScenario(scenario: ParentalScenario) = trackParentalStart(scenario)

    /** The parental check ended without a scenario going on. */
    fun resetParentalScenario() = trackAction("parental_reset", "parental")

    /** A PIN screen's view (creating or changing the parental PIN). */
    fun trackPinScreen(navController: NavController, screen: AppScreen, screenName: String, title: String, ume: String) =
        trackScreen(navController, screen, screenName, title, ume)

    /** The PIN creation's names (CreatePinSetupContinuation): the parental view, then the parental action. */
    fun parentalPinRequest(scenario: ParentalScenario) = trackParentalView(scenario)
    fun moveToCreatePin(scenario: ParentalScenario) = trackParental(scenario)

    /** A settings screen's view with its path, title and section. */
    fun trackScreenView(source: NavController, screen: AppScreen, screenPath: String, screenTitle: String, section: String) =
        trackScreen(source, screen, screenPath, screenTitle, section)

    /** Screen views sent from a screen's shown item (the avatar picker's picked avatar), through the app's tracker. */
    object ScreenViewTracking : org.koin.core.component.KoinComponent {
        fun Any?.trackScreenView(context: NavController, screen: AppScreen, attributionText: String, eventName: String, eventCategory: String) =
            getKoin().get<AnalyticsTracker2>().trackScreen(context, screen, attributionText, eventName, eventCategory)
    }

    /** A listing screen's view (a strip's "see all" list) with its path, title and section. */
    fun trackPage(navController: NavController, screen: AppScreen, screenPath: String, screenTitle: String, section: String) =
        trackScreen(navController, screen, screenPath, screenTitle, section)

    /** A tap on an article (the detail's upsell button): its name, its scenario's id and where it sits (a [Placement]'s value). */
    fun trackTap(articleName: String, articleId: String, placement: String) = trackEvent(
        bundleOf("event" to "tap", "article_name" to articleName, "article_id" to articleId, "placement" to placement)
    )

    companion object {
        /** The screen views sent from a screen's shown item. */
        val TrackerDefaults = ScreenViewTracking

        /** The content-rating picker's view, reached from screen. */
        fun trackContentRating(navigator: AnalyticsTracker2, screen: NavController, destination: AppScreen, screenName: String, screenFlow: String, secondLevel: String) =
            navigator.trackScreenView(screen, destination, screenName, screenFlow, secondLevel)

        /** A settings screen's view, sent through the screen's tracker. */
        fun trackScreen(tracker: AnalyticsTracker2, navController: NavController, screen: AppScreen, screenPath: String, screenTitle: String, section: String) =
            tracker.trackScreenView(navController, screen, screenPath, screenTitle, section)

        /** A form screen's view (the profile form), sent through its view model's tracker. */
        fun trackPage(navigator: AnalyticsTracker2, navigationController: NavController, currentScreen: AppScreen, screenName: String, trackInfoPageName: String, trackInfoEventName: String) =
            navigator.trackScreenView(navigationController, currentScreen, screenName, trackInfoPageName, trackInfoEventName)

        /** The signed-in user's analytics data as the account last reported it; null before sign-in. */
        @Volatile
        var userData: AnalyticsData? = null
            private set

        /** Keeps the user's data (its sub is the id the trackers report the user by). */
        fun track(data: AnalyticsData) {
            userData = data
        }

        /** The tracker the player code reaches statically (its events and exceptions). */
        fun getInstance(): PlayerEventLog = PlayerEventLog

        fun instance(): PlayerEventLog = PlayerEventLog

        /** The Sentry span running on this thread's scope, as the SQLite wrappers trace their queries. */
        fun current(): TraceSpan? = io.sentry.Sentry.getSpan()?.let(::TraceSpan)
    }
}
