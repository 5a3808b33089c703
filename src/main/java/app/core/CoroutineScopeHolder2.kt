/*
 * Acts as a coroutine scope on the Default dispatcher with no Job in its context, and carries a
 * Boolean event stream whose last value is replayed to each new collector of eventsFlow.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder2 : CoroutineScope {
    private val context = Dispatchers.Default
    override val coroutineContext: CoroutineContext
        get() = context

    val events = MutableSharedFlow<Boolean>(replay = 1)

    val eventsFlow: SharedFlow<Boolean> = events.asSharedFlow()
}
