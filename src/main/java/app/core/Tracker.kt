package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Knows whether one of the app's action dialogs is on screen: each dialog marks itself shown in
 * onViewCreated and clears the mark when it is dismissed.
 */
class Tracker {
    /** True while an action dialog is shown. */
    @Volatile
    var isActive: Boolean = false
        set(value) {
            field = value
            mutableState.value = value
        }

    private val mutableState = MutableStateFlow(false)

    /** isActive as it changes (the player screens keep portrait while it is true). */
    val state: StateFlow<Boolean> get() = mutableState

    val flow: Flow<Boolean> get() = mutableState

    fun setDialogShown(shown: Boolean) {
        isActive = shown
    }

    fun setDialogVisible(visible: Boolean) {
        isActive = visible
    }

    fun setConsent(shown: Boolean) {
        isActive = shown
    }

    /** Page views in the form the settings screens send them, `with(Tracker) { tracker.trackPageView(...) }`. */
    companion object {
        fun AnalyticsTracker2.trackPageView(source: androidx.navigation.NavController, screen: AppScreen, path: String, title: String, section: String) =
            trackScreen(source, screen, path, title, section)
    }
}
