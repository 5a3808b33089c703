package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher as the app's dispatcher provider hands it out. */
typealias UiDispatcher = MainCoroutineDispatcher

/** The dispatcher for background computation. */
typealias BackgroundDispatcher = CoroutineDispatcher

/** The dispatcher for blocking io. */
typealias IoContext = CoroutineDispatcher

/** kotlinx.coroutines' shared dispatchers: background computation (Default) and io (IO). */
object DispatcherRegistry {
    val background: BackgroundDispatcher
        get() = Dispatchers.Default

    val io: IoContext
        get() = Dispatchers.IO
}

/** kotlinx.coroutines' main-thread dispatcher (Dispatchers.Main). */
object UiDispatcherHolder {
    val dispatcher: UiDispatcher
        get() = Dispatchers.Main
}
