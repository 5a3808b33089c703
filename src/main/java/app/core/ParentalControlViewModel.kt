package app.core

import app.core.AppPreferences as Preferences
import cz.obvano.domain.model.ParentalScenario
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class ParentalControlViewModel constructor(
        val parentalRepository: ConfigRepository,
        val preferences: Preferences,
        val userSession: AnalyticsTracker2,
        val repository: AuthRemoteSource,
) : ViewModelBase() {
    var parentalScenario: ParentalScenario? = null

    val eventChannel = Channel<Unit>()
    /**
     * consumeAsFlow allows only one collection; collecting a second time throws.
     */
    val eventFlow = eventChannel.consumeAsFlow()
    /** The PIN dialog reads the wrong-PIN events under this name (PinDialogStartCollector). */
    val pinRequestFlow get() = eventFlow

    /**
     * Starts at PinUiState(), so collectors always receive a value immediately.
     */
    private val stateFlow = MutableStateFlow(PinUiState())
    val state = stateFlow

}
