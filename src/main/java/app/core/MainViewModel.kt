package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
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
    private val setNotificationAsViewedUseCase: SetNotificationAsViewedUseCase by inject()

    /** The deeplinks the screens hand on (the notification detail's button), taken by MainActivity while started. */
    val deeplinks: DeeplinkEvents by inject()

    /** The homepage's category choice, which a genre or channel deeplink sets (the same holder the home tab reads). */
    val homepageFilter: SelectedStripListLive by inject()

    /** Checks the stored device uid with the backend and gets a new one when it is missing or refused. */
    fun refreshDeviceId() {
        viewModelScope.launch(dispatchers.io()) { RefreshDeviceIdCoroutine(this@MainViewModel)() }
    }

    /** Asks the backend for a new device uid and keeps it; a failed call keeps the old one. */
    suspend fun generateDeviceId() {
        val response = deviceIdUseCase.remoteSource.generateDeviceUid()
        response.data?.let { deviceIdStore.setDeviceId(it) }
    }

    /** Marks the opened push message viewed for the current profile. */
    fun markNotificationViewed(messageId: String) {
        viewModelScope.launch(dispatchers.io()) {
            setNotificationAsViewedUseCase.execute(SetNotificationAsViewedUseCase.Input(listOf(messageId)))
        }
    }
}
