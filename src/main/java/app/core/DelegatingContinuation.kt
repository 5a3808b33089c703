/*
 * Resumes the wrapped continuation unchanged under a different coroutine context, and exposes the
 * delegate as the caller frame for stack walking.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation<T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

    override fun getStackTraceElement(): StackTraceElement? = null
}
