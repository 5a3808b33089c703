package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The PIN creation screen: the digits typed so far, whether the screen is in editing state, and
 * whether four digits make a new PIN to hand back.
 */
class CreatePinViewModel(
    val analytics: AnalyticsTracker2,
    preferences: AppPreferences,
) : ViewModelBase() {

    /** The profile PIN kept on the device. */
    class PinStore(private val preferences: AppPreferences) {
        fun clearPin() {
            preferences.pinCode = null
        }
    }

    @JvmField
    val pinStore = PinStore(preferences)

    data class PinState(
        val pin: String = "",
        val savePinState: Boolean = false,
        val newCodeResult: Boolean = false,
    )

    /** The PIN screen's tracking, as CreatePinSetupContinuation names it. */
    val pinEvents: AnalyticsTracker2 get() = analytics

    val mutablePinState = MutableStateFlow(PinState())
    val pinState = mutablePinState.asStateFlow()
}
