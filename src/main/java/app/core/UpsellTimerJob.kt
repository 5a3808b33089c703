/*
 * Suspends ten seconds, then sends one Unit event on timerEvents.
 */
package app.core

import kotlinx.coroutines.delay

internal suspend inline fun UpsellTimer.sendAfterDelay() {
    delay(10_000L)
    timerEvents.send(Unit)
}
