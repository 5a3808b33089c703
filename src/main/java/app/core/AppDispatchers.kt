package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers of the app's own scopes: io for network and disk, dispatcher for computation. */
object AppDispatchers {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    @JvmStatic
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
