package app.core

import cz.obvano.domain.model.ParentalScenario
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class ParentalControlViewModel constructor(
        val parentalRepository: ConfigRepository,
        val preferences: Preferences,
        val userSession: AnalyticsTracker2
) : ViewModelBase() {
    var parentalScenario: ParentalScenario? = null

    private val eventChannel = Channel<Any>()
    /**
     * consumeAsFlow allows only one collection; collecting a second time throws.
     */
    val eventFlow = eventChannel.consumeAsFlow()

    /**
     * Starts at PinUiState(0), so collectors always receive a value immediately.
     */
    private val stateFlow = MutableStateFlow(PinUiState(0))
    val state = stateFlow.asStateFlow()

}
