@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine and Koin helpers under their minified names. */
object h2a {

    /**
     * launch with its defaults chosen by [mask], as a call with omitted arguments compiles: bit 1
     * leaves out [context] (no extra context), bit 2 leaves out [start] (CoroutineStart.DEFAULT).
     */
    @JvmStatic
    fun E(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    /** The Android context Koin was started with. */
    @JvmStatic
    fun f(scope: Scope): Context = scope.androidContext()

    /**
     * Runs [block] with [value] in [context] without dispatching, its thread-context elements
     * ([countOrElement], from hq7.b) installed for the call.
     */
    @JvmStatic
    suspend fun <V> T(context: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> Unit) =
        withContextUndispatched(context, value, countOrElement, block)
}
