package app.core

import kotlin.coroutines.CoroutineContext

// Counts the listener elements; a single listener is returned as is instead of a count.
internal object ThreadContextCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        var result = countOrElement

        if (element is StateListener<*>) {
            val count = countOrElement as? Int
            val current = count ?: 1
            // Starting from 0, the first listener replaces the count, and a second turns that
            // element into 1 + 1 = 2.
            val next = if (current == 0) element else current + 1
            return next
        } else {
            return result
        }
    }
}
