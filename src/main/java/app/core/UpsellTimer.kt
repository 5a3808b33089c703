package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Counts the user's inactivity for the upsell: every interaction restarts a 10 s wait
 * (sendAfterDelay), and a wait that runs out sends a timer event.
 */
class UpsellTimer(scope: CoroutineScope) {

    val interactions = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val timerEvents = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch {
            interactions.collectLatest { sendAfterDelay() }
        }
    }

    /** Called from the activity's onUserInteraction, which cannot suspend. */
    fun logInteraction() {
        interactions.tryEmit(Unit)
    }
}
