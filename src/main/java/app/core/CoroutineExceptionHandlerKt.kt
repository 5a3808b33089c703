/*
 * Passes an uncaught coroutine exception to the FailureHandler found in the context. It falls back
 * to FlowUtils.reportException when there is no handler, or when the handler itself throws.
 */
package app.core

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    var e = exception
    try {
        val handler = context[FailureHandler.Creator]
        if (handler != null) {
            handler.onError(context, e)
            return
        }
    } catch (t: Throwable) {
        // If the handler throws the same exception it received, that exception is reported without
        // wrapping.
        if (e !== t) {
            // Wrap the handler's failure and attach the original exception as suppressed
            val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
            ByteEscaper.addSuppressed(runtimeException, e)
            e = runtimeException
        }
        FlowUtils.reportException(context, e)
        return
    }
    FlowUtils.reportException(context, e)
}
