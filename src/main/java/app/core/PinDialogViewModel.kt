/*
 * Gives PIN dialog screens their streams: one-shot PIN requests, the latest strip result replayed
 * to new subscribers, and a list of log entries held as state.
 */
package app.core

import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PinDialogViewModel(
    val personId: String,
    val tracker: ConfigRepository,
    val sessionStore: SessionStore,
    val eventSink: AuthRepository,
    val settings: LoginViewModel,
    val pinState: StripRepository,
    navigationEvents: NavigationEvents,
    val logger: AnalyticsTracker2,
    val clock: ErrorDialogs
) : ViewModelBase() {
    /**
     * A default Channel() has no buffer, so each send waits for a receiver, and receiveAsFlow
     * gives each request to only one collector.
     */
    val pinRequests: Channel<LoginPinServerData> = Channel()
    val pinRequestFlow = pinRequests.receiveAsFlow()
    /**
     * replay = 1 means a collector that subscribes late still gets the most recent result.
     */
    val pinResults: MutableSharedFlow<StripStateData> = MutableSharedFlow(replay = 1)
    val pinResultFlow = pinResults.asSharedFlow()
    val mutableState: MutableStateFlow<List<Log1Type>> = MutableStateFlow(emptyList())
    val stateFlow = mutableState.asStateFlow()

    init {
        LinkedHashMap<Any, Any>()
        // Runs the PIN session block on the tracker's dispatcher, and it is cancelled when
        // viewModelScope ends.
        viewModelScope.launch(tracker.dispatcher(), block = pinSessionFlowBlock())
    }
}
