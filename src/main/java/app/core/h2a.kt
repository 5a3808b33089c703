@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlin.coroutines.CoroutineContext

/** A coroutine helper under its minified name. */
object h2a {

    /**
     * Runs [block] with [value] in [context] without dispatching, its thread-context elements
     * ([countOrElement], from hq7.b) installed for the call.
     */
    @JvmStatic
    suspend fun <V> T(context: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> Unit) =
        withContextUndispatched(context, value, countOrElement, block)
}
