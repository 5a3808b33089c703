/*
 * Fold step that stores each StateListener's describe value and the listener itself at the
 * buffer's current index, then advances it.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal object UpdateThreadState : Function2<ArgBuffer, CoroutineContext.Element, ArgBuffer> {
    override fun invoke(state: ArgBuffer, element: CoroutineContext.Element): ArgBuffer {
        var result = state
        if (element is StateListener<*>) {
            val value = element.describe(state.context)
            val index = state.index
            state.values[index] = value
            state.resumers[index] = element as StateListener<Any?>
            // Slots fill in fold order, which restoreThreadContext walks backwards.
            state.index = index + 1
        }
        return result
    }

}
