@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import app.core.p0

open class ErrorReportingCoroutine(
    parentContext: CoroutineContext,
    active: Boolean
) : p0<Unit>(parentContext, active) {
    /**
     * Every exception goes to handleCoroutineException, and this override always returns true.
     */
    override fun T(exception: Throwable): Boolean {
        handleCoroutineException(e, exception)
        return true
    }
}
