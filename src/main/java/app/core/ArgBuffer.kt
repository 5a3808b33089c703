/*
 * Per-argument slots for values and resumers, sized by arguments, with a shared index and a
 * coroutine context.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class ArgBuffer(
    val context: CoroutineContext,
    arguments: Int,
) {
    val values = arrayOfNulls<Any>(arguments)
    val resumers = arrayOfNulls<StateListener<Any?>>(arguments)
    var index = 0
}
