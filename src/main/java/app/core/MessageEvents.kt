package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

/** One-off messages a screen shows by number (3: no connection, 4: the server refused); kept until collected. */
class MessageEvents {
    private val shown = MutableSharedFlow<Int>(replay = 16, extraBufferCapacity = 16)
    val events: SharedFlow<Int> = shown.onSubscription { shown.resetReplayCache() }

    fun show(message: Int) {
        shown.tryEmit(message)
        if (shown.subscriptionCount.value > 0) shown.resetReplayCache()
    }
}
