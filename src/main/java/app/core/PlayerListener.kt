package app.core

/** Hands ad errors of the player's ad tag session to the player view's ad listeners. */
class PlayerListener(private val view: OttPlayerView) {
    fun onAdError(errorCode: Int, errorMessage: String) {
        for (listener in ArrayList(view.onAdEventListeners.listeners)) {
            listener.onError(errorCode, errorMessage)
        }
    }
}
