package app.core

/**
 * Knows whether one of the app's action dialogs is on screen: each dialog marks itself shown in
 * onViewCreated and clears the mark when it is dismissed.
 */
class Tracker {
    /** True while an action dialog is shown. */
    @Volatile
    var isActive: Boolean = false

    fun setDialogShown(shown: Boolean) {
        isActive = shown
    }

    fun setDialogVisible(visible: Boolean) {
        isActive = visible
    }

    fun setConsent(shown: Boolean) {
        isActive = shown
    }
}
