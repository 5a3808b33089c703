package app.core

/**
 * Emits an interaction event on the upsell timer.
 */
suspend fun UpsellTimer.logInteraction() {
    // Returns once emit returns, so it may suspend the caller.
    interactions.emit(Unit)
}
