package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher's type. */
typealias UiDispatcher = kotlinx.coroutines.MainCoroutineDispatcher

/** The type of the dispatcher for background computation. */
typealias BackgroundDispatcher = CoroutineDispatcher

/** The type of the dispatcher for blocking io. */
typealias IoContext = CoroutineDispatcher

/** kotlinx's shared dispatchers for background computation and io. */
object DispatcherRegistry {
    val background: BackgroundDispatcher
        get() = Dispatchers.Default

    val io: IoContext
        get() = Dispatchers.IO
}

/** Holds the main-thread dispatcher (kotlinx's Dispatchers.Main). */
object UiDispatcherHolder {
    val dispatcher: UiDispatcher
        get() = Dispatchers.Main
}
