package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** One-off messages a screen shows by number (3: no connection, 4: the server refused); kept until collected. */
class MessageEvents {
    private val shown = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val events: SharedFlow<Int> = shown

    fun show(message: Int) {
        shown.tryEmit(message)
    }
}
