@file:OptIn(InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx's coroutine base under its minified name, child of the parent context's job; j0 runs
 * when a lazily created coroutine is started (its onStart).
 */
abstract class hk1<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active) {

    open fun j0() {}

    final override fun onStart() = j0()
}
