package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home screen's kids mode switch (the "NetworkMonitor" that the home view model and the filter header
 * inject as kidsModeController / forKidsHelper): on while the kids section is chosen.
 */
class KidsModeController {
    private val enabledState = MutableStateFlow(false)

    val enabled: StateFlow<Boolean> = enabledState.asStateFlow()

    fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
