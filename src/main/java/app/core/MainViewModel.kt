package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import cz.obvano.network.api.response.AppStatusResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import cz.obvano.app.R

/**
 * The activity's view model: holds the app-wide navigation events and the state that MainActivity's
 * collectors show (bottom bar, full-screen loading, the upsell after inactivity).
 */
class MainViewModel(
    val navigationEvents: NavigationEvents,
    context: Context,
    val ratingManager: RatingManager,
    val connectivity: ConnectionStateManager,
    val session: ProfileSession,
    val sessionTracker: AppSessionTracker,
    val deviceInfo: DeviceInfo,
    val deepLinkHandler: DeepLinkHandler,
    val errorHandler: AppErrorHandler,
    val dispatchers: ConfigRepository,
) : ViewModel(), KoinComponent {

    /** Holds the activity's GraphNavigator (see navigator in NavigationCollector.kt), made on first use. */
    internal var navigatorSlot: Any? = null

    /** The same handler under the name NavigationCollector reads. */
    val deeplinkHandler: DeepLinkHandler get() = deepLinkHandler

    /** Where the current error is kept until the activity shows it. */
    val errorConverter: AppErrorHandler get() = errorHandler

    /** Alert texts for sign-in failures, authorization failures and network failures. */
    val signEvent = MutableSharedFlow<String>()
    val authError = MutableSharedFlow<String>()
    val networkError = MutableSharedFlow<String>()

    private val preferences = SharedAppPreferences(context)
    val saveLastNotificationId = SaveLastNotificationId(preferences)

    /** The id of the notification opened last, or null; the argument is the use case's empty input. */
    fun getLastNotificationId(unit: Unit): String? = preferences.getLastNotificationId()

    /** Written by setBottomBarState as destinations change. */
    val bottomBarState = MutableStateFlow(false)
    val bottomBarVisible: StateFlow<Boolean> = bottomBarState.asStateFlow()

    /** True while a dialog or bottom sheet is shown over the activity. */
    val dialogState = DialogState()

    /** Shows the full-screen loading over the whole activity. */
    val loading = MutableStateFlow(false)

    /** Fed by the activity's onUserInteraction; a wait that runs out asks for the upsell. */
    val upsellTimer = UpsellTimer(viewModelScope)
    val upsellCallTrigger: Flow<NavigationEvents.Destination> =
        upsellTimer.timerEvents.receiveAsFlow().map { NavigationEvents.Destination.Upsell() }

    /** The destinations the activity opens while started (bindCollectorsOnStart): the upsell after inactivity. */
    val activityFlow: Flow<NavigationEvents.Destination> get() = upsellCallTrigger

    /** One-off events for the activity; each reaches one collector. */
    val uiEvents = EventChannel()

    /** Emitted when the app's data has to be loaded again. */
    val refreshNeeded = MutableSharedFlow<Unit>()

    /** The bar starts hidden; destinations that show it set it as they open. */
    fun startBottomBarState() {
        setBottomBarState(false)
    }

    /** Runs the start-up routing again from the splash, which refreshes the session first. */
    fun restartDirectlyOrAfterRefresh() {
        viewModelScope.launch { navigationEvents.graphToOpen.emit(R.navigation.nav_splash) }
    }

    /** Sends a destination that waited for the main graph. */
    suspend fun handlePendingNavigation(destination: NavigationEvents.Destination) {
        navigationEvents.emitDestination(destination, null)
    }

    /** Where the backend's uid of this installation is kept; the network parts are resolved when first used. */
    val deviceIdStore: AppPreferences get() = preferences
    val deviceIdUseCase: DeviceIdUseCase by inject()
    val setNotificationAsViewedUseCase: SetNotificationAsViewedUseCase by inject()
    val markNotificationUseCase: MarkNotificationAsReadUseCase by inject()

    /** The deeplinks the screens hand on (the notification detail's button), taken by MainActivity while started. */
    val deeplinks: DeeplinkEvents by inject()

    /** The homepage's category choice, which a genre or channel deeplink sets (the same holder the home tab reads). */
    val homepageFilter: SelectedStripListLive by inject()

    /** The app status (user.app.status) comes from the content gateway. */
    private val contentSource: ContentApi2 by inject()

    /** The installed app's version name; null when the package has none. */
    private val installedVersion: String? = AppVersion.getVersion(context)

    /**
     * The force update: true when the app status names a version newer than the installed one (the
     * activity's ForceUpdateCollector then shows its dialog). Asked once per process; no answer, no
     * version or an unknown installed version leave it false.
     */
    val forceUpdate: StateFlow<Boolean> = flow {
        @Suppress("UNCHECKED_CAST")
        val status = (contentSource.fetchAds() as? ApiResponse<BaseJsonRpcResponse<AppStatusResponse>>)?.data?.result?.data
        emit(isOlderVersion(installedVersion, status?.version))
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /** Compares dotted versions part by part as numbers ("1.9" is older than "1.10"); a missing part counts as 0. */
    private fun isOlderVersion(installed: String?, required: String?): Boolean {
        if (installed.isNullOrBlank() || required.isNullOrBlank()) return false
        val have = installed.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val need = required.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    /** Checks the stored device uid with the backend and gets a new one when it is missing or refused. */
    fun refreshDeviceId() {
        viewModelScope.launch(dispatchers.io()) { RefreshDeviceIdCoroutine(this@MainViewModel)() }
    }

    /** Asks the backend for a new device uid and keeps it; a failed call keeps the old one. */
    suspend fun generateDeviceId() {
        val response = deviceIdUseCase.remoteSource.generateDeviceUid()
        response.data?.let { deviceIdStore.setDeviceId(it) }
    }

    /** Marks the opened push message read and viewed for the current profile. */
    fun markNotificationViewed(messageId: String) {
        viewModelScope.launch(dispatchers.io()) {
            SetNotificationAsViewedCoroutine(this@MainViewModel, messageId).run()
        }
    }
}
