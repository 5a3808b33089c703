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

/**
 * The activity's view model: holds the app-wide navigation events and the state that MainActivity's
 * collectors show (bottom bar, full-screen loading, the upsell after inactivity).
 */
class MainViewModel(
    val navigationEvents: NavigationEvents,
    context: Context
) : ViewModel() {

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
}
