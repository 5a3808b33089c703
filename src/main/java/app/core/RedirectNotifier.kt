package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the app's screens that a download finished (the download service dispatches it; a screen may redirect to the downloads). */
class RedirectNotifier {
    val channel = EventChannel<kotlin.Unit>()

    /** Events to whoever collects [events] now; with nobody collecting, up to 16 wait. */
    class EventChannel<T> {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)
        val events: SharedFlow<T> = flow.asSharedFlow()

        fun dispatch(value: T) {
            flow.tryEmit(value)
        }
    }
}
