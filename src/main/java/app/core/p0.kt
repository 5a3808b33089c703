@file:OptIn(InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx's coroutine base under its minified name, child of the parent context's job: e is its
 * context, T(exception) its job-failure handler (true when it handled the failure).
 */
abstract class p0<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active) {

    val e: CoroutineContext
        get() = context

    open fun T(exception: Throwable): Boolean = false

    final override fun handleJobException(exception: Throwable): Boolean = T(exception)
}
