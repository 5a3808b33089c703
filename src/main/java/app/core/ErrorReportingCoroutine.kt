/*
 * Runs as a coroutine with a Unit result that passes any exception failing its job to the
 * context's coroutine exception handling.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException

open class ErrorReportingCoroutine(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true marks the exception as handled.
        return true
    }
}
