/*
 * Waits checkIntervalMillis, then sets timingValidState to true, unless the coroutine is cancelled
 * first.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun RatingManager.startNewTimer() {
    delay(RatingManager.checkIntervalMillis)
    timingValidState.value = true
}
