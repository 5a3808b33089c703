package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines' shared dispatchers: background computation (Default) and io (IO). */
object DispatcherRegistry {
    val background: CoroutineDispatcher
        get() = Dispatchers.Default

    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

/** kotlinx.coroutines' main-thread dispatcher (Dispatchers.Main). */
object UiDispatcherHolder {
    val dispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
