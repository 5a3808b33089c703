/*
 * Logs app events to Firebase Analytics: each track method passes a name and its extra values to
 * log, which opens a session if none exists, merges the stored and freshly built mandatory values,
 * numbers the event within the session and hands it to send, where names and values are cleaned.
 * The tracker keeps state shared by all events (session id, event count, user uuid, current and
 * previous screen, the cached mandatory bundle) that trackInit, trackScreen, trackUser,
 * trackPlayback and reset change. Until refreshMandatoryBundle or syncSession runs, user_id comes
 * from preferences only, since log reads no database.
 */
package app.core

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.ShareBundle
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's tracker (AnalyticsTracker2) over Firebase Analytics: every event carries the mandatory
 * bundle (session id, event number in the session, user, profile, current and previous screen), and
 * names and keys are cut to Firebase's limits before logging.
 */
class FBAnalytics(
    private val context: Context,
    val firebaseAnalytics: FirebaseAnalytics,
    private val userInfoDao: UserInfoDao,
    private val accountRepository: AccountRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val countRatio: CountRatio,
    private val authRepository: AuthRepository,
    private val analyticsHolder2: AnalyticsHolder2,
    private val profileRepository: ProfileRepository,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val analyticsHolder: AnalyticsHolder,
    private val partnerRepository: PartnerRepository,
    private val parentalAnalytics: ParentalAnalytics,
    private val generalAnalytics: GeneralAnalytics,
    private val appPreferences: AppPreferences,
) : AnalyticsTracker2, KoinComponent {

    /** Facebook app events: a content's detail viewed goes there too (as a content view). */
    private val facebookEvents: FacebookEventsApi by inject()

    /** The values every event carries; refreshed by refreshMandatoryBundle. */
    var mandatoryBundle: Bundle = Bundle()
        private set

    /** Number of events logged in the current session. */
    var eventCount: Long = 0L
        private set

    /** This tracker under the names its event loggers reach it by; analyticsParam is the event's number in the session. */
    val trackingManager: FBAnalytics get() = this
    val eventLogger: FBAnalytics get() = this
    val analyticsLogger: FBAnalytics get() = this
    val analyticsParam: Long get() = eventCount
    val searchAnalytics: FBAnalytics get() = this
    val analytics: FirebaseAnalytics get() = firebaseAnalytics
    val firebaseHolder: FBAnalytics get() = this
    val firebase: FirebaseAnalytics get() = firebaseAnalytics
    /**
     * flags returns the same session event count as analyticsParam and sessionCount.
     */
    val flags: Long get() = eventCount
    val tracker: FBAnalytics get() = this

    /** The event number in the session under PinSubmitErrorLogger's name for it. */
    val sessionCount: Long get() = eventCount

    /**
     * The uuid last read from the database or set by trackUser; while null, the next refresh reads
     * the database again.
     */
    private var userUuid: String? = null

    /**
     * Null until the first event or syncSession; ensureSession then assigns a random UUID, and
     * trackInit and reset clear it.
     */
    override var sessionId: String? = null
        private set

    /**
     * Starts at the OTHER screen's id, so the first trackScreen with a different name records that
     * id as previous_screen_name.
     */
    override var screenName: String = AppScreen.OTHER.analyticsId
        private set

    override var previousScreenName: String? = null
        private set

    /**
     * Changed only by trackPlayback, and by trackScreen when the name matches an AppScreen entry.
     */
    override var currentPage: AppDestination = AppScreen.OTHER
        private set

    /** Reads the stored user (once, or again when reload is set) and rebuilds the mandatory bundle. */
    suspend fun refreshMandatoryBundle(reload: Boolean) {
        // With reload false and a known uuid the database read is skipped, but the bundle is still
        // rebuilt.
        if (reload || userUuid == null) {
            // The first stored user wins; with no user row the uuid kept in preferences is used,
            // which may itself be null.
            userUuid = userInfoDao.getFirstUser()?.uuid ?: appPreferences.userUuid
        }
        mandatoryBundle = buildMandatoryBundle()
    }

    suspend fun awaitInitialization(reload: Boolean) = refreshMandatoryBundle(reload)

    /**
     * Reads the current fields and preferences at call time, so these values are current even when
     * mandatoryBundle is stale; session_id is null before any session begins.
     */
    private fun buildMandatoryBundle(): Bundle = Bundle().apply {
        putString("session_id", sessionId)
        putString("user_id", userUuid ?: appPreferences.userUuid)
        putString("profile_id", appPreferences.profileId)
        putString("page_type", currentPage.analyticsId)
        putString("screen_name", screenName)
        putString("previous_screen_name", previousScreenName)
        // Sent as the text true or false rather than a boolean.
        putString("logged_in", appPreferences.isLoggedIn.toString())
    }

    private fun ensureSession() {
        if (sessionId == null) {
            // A new session restarts the count, so its first event is numbered 1.
            sessionId = UUID.randomUUID().toString()
            eventCount = 0L
        }
    }

    /** Logs name with the mandatory values, the event's number in the session and extra. */
    private fun log(name: String, extra: Bundle.() -> Unit = {}) {
        ensureSession()
        // Stored values are copied first and the fresh ones overwrite shared keys; a key only the
        // stored bundle has, such as timestamp from syncSession, is carried into every event.
        val bundle = Bundle(mandatoryBundle).apply { putAll(buildMandatoryBundle()) }
        // Extras run after the mandatory values, so an extra with the same key, as in trackEvent's
        // putAll, replaces the mandatory one.
        bundle.extra()
        // Counted before it is put: after two events in a session the third carries event_number
        // 3.
        eventCount++
        bundle.putLong("event_number", eventCount)
        send(name, bundle)
    }

    private fun send(name: String, bundle: Bundle) {
        // Each character outside letters, digits and underscore becomes an underscore and the name
        // is cut to 40 characters; "my-list toggle" becomes "my_list_toggle".
        val eventName = name.replace(Regex("[^A-Za-z0-9_]"), "_").take(MAX_NAME)
        val clean = cleaned(bundle)
        Timber.d("Analytics Logging event $eventName")
        // Firebase receives only the cleaned copy; the bundle built by log is not changed.
        firebaseAnalytics.logEvent(eventName, clean)
    }

    private fun Bundle.putContent(content: IContentDetail?) {
        // Without content no content keys are added and the event still logs.
        if (content == null) return
        putString("content_id", content.id)
        putString("content_name", content.title)
        putString("content_type", content.type?.name)
        putString("content_premium", content.isPremium.toString())
        putLong("content_duration", content.duration.toLong())
    }

    private fun Bundle.putStripItem(item: StripItem) {
        putString("item_id", item.id)
        putString("item_name", item.title)
        putString("item_type", item.type.name)
        putString("show_id", item.showId)
    }

    override fun trackEvent(bundle: Bundle) = log("custom_event") { putAll(bundle) }

    override suspend fun syncSession(includeTimestamp: Boolean) {
        // The session is opened before the refresh so the rebuilt bundle carries its session_id.
        ensureSession()
        refreshMandatoryBundle(true)
        // The timestamp lives only in mandatoryBundle, so log carries it into each later event
        // until flush, a refresh or reset replaces the bundle.
        if (includeTimestamp) mandatoryBundle.putLong("timestamp", System.currentTimeMillis())
    }

    override fun trackSession(bundle: Bundle) = log("session_start") { putAll(bundle) }

    override fun trackUser(bundle: Bundle) {
        // When the bundle names a user, it becomes the tracked uuid and Firebase's user id before
        // logging, so this event's user_id already matches it.
        bundle.getString("user_id")?.let {
            userUuid = it
            firebaseAnalytics.setUserId(it)
        }
        log("user_data") { putAll(bundle) }
    }

    override fun trackInit() {
        // Clearing the id first makes ensureSession start a new session with the count at zero, so
        // app_init is event 1.
        sessionId = null
        ensureSession()
        log("app_init")
    }

    override fun trackPlayback(
        loader: NavController,
        destination: AppDestination,
        type: String,
        mode: String?,
        os: String?,
        content: IContentDetail?,
        brand: String?,
        hashedEmail: String?,
    ) {
        // Set before logging so the mandatory page_type of this and later events names the
        // playback destination.
        currentPage = destination
        log("playback") {
            putString("page_type", destination.analyticsId)
            putString("playback_type", type)
            putString("playback_mode", mode)
            putString("os", os)
            putString("brand", brand)
            putString("hashed_email", hashedEmail)
            // The label of the current navigation destination, or null when there is none; cleaned
            // drops null values.
            putString("destination", loader.currentDestination?.label?.toString())
            putContent(content)
        }
        // Facebook gets a content view only when content is given, after the Firebase event.
        content?.let { facebookEvents.logContentView(it.id) }
    }

    override fun trackLogin() = log(FirebaseAnalytics.Event.LOGIN)

    override fun trackLogout(bundle: Bundle) {
        // Logged before reset so the logout event still carries the old session, user and event
        // number.
        log("logout") { putAll(bundle) }
        reset()
    }

    override fun trackScreen(screenName: String) {
        // Repeating the same screen keeps previous_screen_name: home, detail, detail leaves
        // previous as home.
        if (screenName != this.screenName) {
            previousScreenName = this.screenName
            this.screenName = screenName
        }
        // A name that no AppScreen uses leaves currentPage as it was.
        AppScreen.entries.firstOrNull { it.analyticsId == screenName }?.let { currentPage = it }
        log(FirebaseAnalytics.Event.SCREEN_VIEW) {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The screen name serves as both screen name and screen class.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        }
    }

    /**
     * Goes through trackScreen, so previous_screen_name and currentPage change as for any screen.
     */
    override fun trackHome() = trackScreen(AppScreen.HOME.analyticsId)

    override fun trackOpen() = log("app_open")

    override fun trackClose() = log("app_close")

    override fun trackFullscreen() = log("fullscreen")

    override fun trackExit() = log("exit")

    override fun trackReplay() = log("replay")

    override fun trackAction(actionName: String, category: String) = log("action") {
        putString("action_name", actionName)
        putString("category", category)
    }

    override fun trackPurchase(productId: String, price: String, currency: String, source: String) =
        log(FirebaseAnalytics.Event.PURCHASE) {
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            putString("price", price)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putString("source", source)
        }

    override fun trackTap(elementName: String, elementType: String, trackingElement: AnalyticsTracker2.TrackingElement) = log("tap") {
        putString("item", elementName)
        putString("value", elementType)
        putString("element", trackingElement.analyticsId)
    }

    override fun trackContentTap(element: AnalyticsTracker2.TrackingElement, tapName: String, content: IContentDetail?) =
        log("content_tap") {
            putString("element", element.analyticsId)
            putString("tap_name", tapName)
            putContent(content)
        }

    override fun trackError(message: String) = log("app_error") { putString("message", message) }

    /**
     * The parental events differ only by name; each carries the scenario's analyticsId.
     */
    private fun parental(name: String, scenario: ParentalScenario) = log(name) { putString("scenario", scenario.analyticsId) }

    override fun trackParentalCheck(scenario: ParentalScenario) = parental("parental_check", scenario)

    override fun trackParentalExit(scenario: ParentalScenario) = parental("parental_exit", scenario)

    override fun trackParentalUpdate(scenario: ParentalScenario) = parental("parental_update", scenario)

    override fun trackScenario(scenario: Scenario) = log("scenario") { putString("scenario", scenario.analyticsId) }

    override fun trackParental(scenario: ParentalScenario) = parental("parental", scenario)

    override fun trackParentalView(scenario: ParentalScenario) = parental("parental_view", scenario)

    override fun trackParentalStart(scenario: ParentalScenario) = parental("parental_start", scenario)

    override fun trackSwitch(screenName: String, target: String) = log("switch") {
        putString("screen_name", screenName)
        putString("target", target)
    }

    override fun trackRating(rating: Int, focused: String) = log("rating") {
        putInt("rating", rating)
        putString("focused", focused)
    }

    override fun trackSelection(index: Int, label: String) = log("selection") {
        putInt("index", index)
        putString("label", label)
    }

    override fun trackRefresh() = log("refresh")

    override fun trackStripItem(item: StripItem) = log(FirebaseAnalytics.Event.SELECT_ITEM) { putStripItem(item) }

    /**
     * Clicks and impressions share stripItemEvent and differ only by event name; the duplicate
     * parameters are logged as height, width, strip_position and strip_title.
     */
    override fun trackStripClick(
        item: StripItem, elementIndex: Int, duplicateHeight: Int, duplicateWidth: Int, stripName: String?,
        duplicatePosition: Int?, duplicateStripTitle: String?, source: String,
    ) = stripItemEvent("strip_click", item, elementIndex, duplicateHeight, duplicateWidth, stripName, duplicatePosition, duplicateStripTitle, source)

    override fun trackStripItemImpression(
        item: StripItem, elementIndex: Int, duplicateHeight: Int, duplicateWidth: Int, stripName: String?,
        duplicatePosition: Int?, duplicateStripTitle: String?, source: String,
    ) = stripItemEvent("strip_item_impression", item, elementIndex, duplicateHeight, duplicateWidth, stripName, duplicatePosition, duplicateStripTitle, source)

    private fun stripItemEvent(
        name: String, item: StripItem, elementIndex: Int, height: Int, width: Int, stripName: String?,
        position: Int?, stripTitle: String?, source: String,
    ) = log(name) {
        putStripItem(item)
        putInt("element_index", elementIndex)
        putInt("height", height)
        putInt("width", width)
        putString("strip_name", stripName)
        // strip_position is left out when position is null, while the null strings are put and
        // then dropped by cleaned.
        position?.let { putInt("strip_position", it) }
        putString("strip_title", stripTitle)
        putString("source", source)
    }

    override fun trackStripView(item: StripItem) = log("strip_item_view") { putStripItem(item) }

    override fun trackStripEvent(name: String, type: String, position: Int?, index: Int?, strip: Strip?, source: String?) =
        log(name) {
            putString("type", type)
            position?.let { putInt("position", it) }
            index?.let { putInt("index", it) }
            putString("strip_id", strip?.id)
            putString("strip_name", strip?.title)
            putString("source", source)
        }

    override fun trackStripImpression(strip: Strip, visible: Boolean, position: Int, index: Int, source: String) {
        // A strip that is not visible logs nothing; a visible one goes through trackStripEvent
        // with type strip.
        if (!visible) return
        trackStripEvent("strip_impression", "strip", position, index, strip, source)
    }

    override fun trackContentStart(content: IContentDetail) = log("content_start") { putContent(content) }

    override fun trackContentView(content: IContentDetail) = log(FirebaseAnalytics.Event.VIEW_ITEM) { putContent(content) }

    override fun trackContentImpression(content: IContentDetail) = log("content_impression") { putContent(content) }

    /**
     * The event name is overlay_ followed by the action's value, cleaned like any name in send.
     */
    override fun trackOverlayEvent(
        overlay: OverlayData?,
        action: AnalyticsAction,
        content: String?,
        secondsInPrevious: String?,
        hashedEmail: String?,
        featureName: String?,
        target: String?,
        featureType: String?,
        overlayContext: String?,
        eventCount: Long?,
        rating: Int?,
        itemTitle: String?,
        collectionUuid: String?,
        streamHashedEmail: String?,
    ) = log("overlay_" + action.value) {
        putString("overlay_name", overlay?.overlayName)
        putString("overlay_type", overlay?.overlayType?.analyticsId)
        // overlay_id is added only when an overlay is given.
        overlay?.let { putLong("overlay_id", it.overlayId) }
        putString("content", content)
        putString("seconds_in_previous", secondsInPrevious)
        putString("hashed_email", hashedEmail)
        putString("feature_name", featureName)
        putString("target", target)
        putString("feature_type", featureType)
        putString("overlay_context", overlayContext)
        // This eventCount is the parameter, which shadows the session counter; the session number
        // still goes to event_number inside log.
        eventCount?.let { putLong("overlay_event_count", it) }
        rating?.let { putInt("rating", it) }
        putString("item_title", itemTitle)
        putString("collection_uuid", collectionUuid)
        putString("stream_hashed_email", streamHashedEmail)
    }

    override fun trackBundle(bundle: Bundle) = trackEvent(bundle)

    override fun trackBuffering() = log("video_buffering")

    override fun trackQuality(hashedEmail: String?, reportedPosition: Double, content: String?, duration: String?, hashedEmail2: String?) =
        log("video_quality") {
            // hashedEmail2 is used only when hashedEmail is null.
            putString("hashed_email", hashedEmail ?: hashedEmail2)
            putDouble("position", reportedPosition)
            putString("content", content)
            putString("duration", duration)
        }

    override fun trackPause() = log("video_pause")

    override fun trackResume() = log("video_resume")

    override fun trackStop() = log("video_stop")

    override fun trackSeek(reportedPosition: String, duration: Double, content: String?, duration2: String?, hashedEmail: String?) =
        videoEvent("video_seek", reportedPosition, duration, content, duration2, hashedEmail)

    override fun trackStart() = log("video_start")

    override fun trackEnd() = log("video_complete")

    override fun trackProgress(reportedPosition: String, duration: Double, content: String?, duration2: String?, hashedEmail: String?) =
        videoEvent("video_progress", reportedPosition, duration, content, duration2, hashedEmail)

    /**
     * Shared by seek, progress, milestone and playback events; position stays a string while
     * duration is a double, and the second duration string goes under content_duration.
     */
    private fun videoEvent(name: String, position: String, duration: Double, content: String?, duration2: String?, hashedEmail: String?) =
        log(name) {
            putString("position", position)
            putDouble("duration", duration)
            putString("content", content)
            putString("content_duration", duration2)
            putString("hashed_email", hashedEmail)
        }

    /**
     * Of the overlay, only its name is sent.
     */
    override fun trackTimeSpent(duration: Double, content: String?, itemTitle: String?, categoryId: String?, enlargedPosition: String?, overlay: OverlayData) =
        log("time_spent") {
            putDouble("duration", duration)
            putString("content", content)
            putString("item_title", itemTitle)
            putString("category_id", categoryId)
            putString("enlarged_position", enlargedPosition)
            putString("overlay_name", overlay.overlayName)
        }

    /**
     * Milestone and playback events pass no hashed email, so cleaned drops that key.
     */
    override fun trackMilestone(reportedPosition: String, duration: Double, content: String?, duration2: String?) =
        videoEvent("video_milestone", reportedPosition, duration, content, duration2, null)

    override fun trackPlaybackEvent(reportedPosition: String, duration: Double, content: String?, duration2: String?) =
        videoEvent("video_event", reportedPosition, duration, content, duration2, null)

    override fun trackPlayerError(message: String) = log("video_error") { putString("message", message) }

    override fun trackDownload(content: IContentDetail) = log("download") { putContent(content) }

    override fun trackAd(adId: String, adType: String, name: String, duration: String) = log("ad_impression") {
        putString("ad_id", adId)
        putString("ad_type", adType)
        putString("ad_name", name)
        putString("ad_duration", duration)
    }

    override fun trackAdStart() = log("ad_start")

    override fun trackAdEnd() = log("ad_complete")

    override fun trackMute() = log("video_mute")

    override fun trackSkip() = log("ad_skip")

    /**
     * With no overlay every webview key is null and cleaned drops it.
     */
    override fun trackOverlay(overlay: ScreenOverlay?) = log("webview") {
        putString("webview_id", overlay?.webviewId)
        putString("webview_context", overlay?.webviewContext?.analyticsId)
        putString("url", overlay?.url)
    }

    override fun trackSearch(term: String?, results: String?) = log(FirebaseAnalytics.Event.SEARCH) {
        putString(FirebaseAnalytics.Param.SEARCH_TERM, term)
        // The result count is sent as the string given.
        putString("count", results)
    }

    override fun trackClick(item: ScreenOverlay?, module: AppDestination, identifier: String) = log("click") {
        putString("webview_id", item?.webviewId)
        putString("module", module.analyticsId)
        putString("identifier", identifier)
    }

    override fun trackShareBundle(bundle: ShareBundle, type: String) = log(FirebaseAnalytics.Event.SHARE) {
        putString(FirebaseAnalytics.Param.ITEM_ID, bundle.itemId)
        putString(FirebaseAnalytics.Param.ITEM_NAME, bundle.itemName)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, bundle.itemBrand)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, bundle.itemCategory)
        putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
    }

    override fun trackShare(action: String, target: String) = log(FirebaseAnalytics.Event.SHARE) {
        putString("action", action)
        putString("target", target)
    }

    override fun trackToggle(state: Boolean?, content: IContentDetail) = log("my_list_toggle") {
        // A null state puts null, so the state key is missing from the event.
        putString("state", state?.toString())
        putContent(content)
    }

    override fun trackBack() = log("back")

    override fun buildBundle(contentId: String?, app: String, version: String, build: String, deeplink: String?): Bundle =
        Bundle(buildMandatoryBundle()).apply {
            putString("content_id", contentId)
            putString("app", app)
            putString("app_version", version)
            putString("app_build", build)
            putString("deeplink", deeplink)
        }

    override fun buildNotificationBundle(index: Int, notification: Notification, notificationGroup: NotificationGroupType): Bundle =
        Bundle(buildMandatoryBundle()).apply {
            putInt("action", index)
            putString("notification_id", notification.id)
            putString("notification_title", notification.title)
            putString("notification_group", notificationGroup.name)
        }

    /** Firebase sends on its own schedule; the current session ends with the app. */
    override fun flush() {
        // Only rebuilds the cached bundle, which also drops a timestamp set by syncSession.
        mandatoryBundle = buildMandatoryBundle()
    }

    override fun reset() {
        // With these cleared, the next event opens a new session numbered from 1, and the next
        // refresh reads the user uuid again.
        sessionId = null
        userUuid = null
        eventCount = 0L
        previousScreenName = null
        // Firebase's user id is cleared too, so later events are not tied to the old user.
        firebaseAnalytics.setUserId(null)
        mandatoryBundle = Bundle()
    }

    companion object {
        /**
         * Limits applied in send and cleaned: 40 characters for event names and keys, 100 for
         * string values.
         */
        private const val MAX_NAME = 40
        private const val MAX_VALUE = 100

        /** The event's values as they are logged: keys and texts cut to Firebase's limits, numbers as Long/Double. */
        fun cleaned(bundle: Bundle): Bundle {
            val clean = Bundle()
            // Keys are cleaned the same way as event names.
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                val cleanKey = key.replace(Regex("[^A-Za-z0-9_]"), "_").take(MAX_NAME)
                // Ints become Longs and Floats Doubles, Booleans become text, and any other object
                // its toString cut to 100 characters.
                when (value) {
                    // Null values are left out, so a key put with null, such as a missing strip
                    // title, does not appear in the event.
                    null -> {}
                    is String -> clean.putString(cleanKey, value.take(MAX_VALUE))
                    is Int -> clean.putLong(cleanKey, value.toLong())
                    is Long -> clean.putLong(cleanKey, value)
                    is Double -> clean.putDouble(cleanKey, value)
                    is Float -> clean.putDouble(cleanKey, value.toDouble())
                    is Boolean -> clean.putString(cleanKey, value.toString())
                    else -> clean.putString(cleanKey, value.toString().take(MAX_VALUE))
                }
            }
            return clean
        }
    }
}
