package shared

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of the UI thread, where adapters are touched. */
object UiDispatcher {
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}
