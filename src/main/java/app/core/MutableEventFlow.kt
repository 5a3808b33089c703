/*
 * A shared flow that also takes values, through suspending emit or non-suspending tryEmit, and
 * exposes subscriber count and replay reset.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

public interface MutableEventFlow<T> : SharedFlow<T>, FlowCollector<T> {
    public override suspend fun emit(value: T)

    public fun tryEmit(value: T): Boolean

    public fun subscriptionCount(): StateFlow<Int>

    public fun resetReplayCache()
}
