/*
 * Adapts a DispatchedTask so its outcome reaches a plain Continuation. afterResume hands the
 * result straight on. dispatchResume first routes the continuation through its interceptor, then
 * passes it to AppUtils.resumeCancellable with no cancellation callback.
 */
package app.core

import kotlin.coroutines.Continuation

/**
 * Coroutine that hands its results on to the wrapped [continuation].
 */
public open class CoroutineContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : DispatchedTask<T>(
    context,
    true
), CallerFrame {

    /**
     * Links the caller chain only when the wrapped continuation itself implements CallerFrame;
     * otherwise this is null.
     */
    final override val callerFrame: CallerFrame? get() = continuation as? CallerFrame
    final override val stackTraceElement: StackTraceElement? get() = null

    override fun afterResume(result: Any?) {
        continuation.resumeWith(result.toResult())
    }

    override fun dispatchResume(result: Any?) {
        AppUtils.resumeCancellable(
            continuation = continuation.intercept(),
            result = result.toResult(),
            onCancellation = null
        )
    }

    final override val isDispatchNeeded: Boolean
        get() = true
}
