package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Coroutine scopes of the app's holders and adapters, built on the given dispatcher or context. */
object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
