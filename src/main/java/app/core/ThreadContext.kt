/*
 * Saves and restores per-thread state for the StateListener elements of a coroutine context.
 * updateThreadContext counts listeners first, then returns NO_THREAD_ELEMENTS for none, the
 * describe result for exactly one, or an ArgBuffer of values and listeners for several.
 * restoreThreadContext takes that result and returns each saved value to its listener through
 * accept.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = SemaphoreState("NO_THREAD_ELEMENTS", 2)

internal val countThreadElements = ThreadContextCounter
internal val findThreadContextElement = FindThreadContextElement
internal val updateThreadState = UpdateThreadState

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        // nothing to restore
    } else if (oldState is ArgBuffer) {
        // restore the elements in reverse order of their update
        var index = oldState.resumers.size - 1
        if (index >= 0) {
            while (true) {
                val next = index - 1
                val element = oldState.resumers[index]!!
                element.accept(oldState.values[index])
                if (next >= 0) index = next else break
            }
        }

    } else {
        // A lone listener's state was stored bare, so the listener is found again by folding the
        // context.
        val element = context.fold<StateListener<*>?>(null, findThreadContextElement) as StateListener<Any?>
        element.accept(oldState)
    }
}


internal fun threadContextSize(context: CoroutineContext): Any {
    val fold = context.fold<Any?>(0, countThreadElements)!!
    return fold
}


internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as the count, or lone listener, instead of counting again.
    val l = oldState ?: threadContextSize(context)
    return if (l == 0) {
        NO_THREAD_ELEMENTS
    } else
        if (l is Int) {
            // With three listeners, l is 3 and the buffer gets three slots filled in fold order.
            context.fold(ArgBuffer(context, l.toInt()), updateThreadState)
        } else
            (l as StateListener<Any?>).describe(context)

}
