/*
 * Wraps a CancelHandler as a one-argument Throwable function whose invoke forwards the cause to
 * the handler.
 */
package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

class ThrowableHandlerReference(
    handler: CancelHandler
) : FunctionReferenceImpl(
    1,
    handler,
    CancelHandler::class.java,
    "invoke",
    "invoke(Ljava/lang/Throwable;)V",
    0
), (Throwable) -> Any? {
    override fun invoke(cause: Throwable) = (receiver as CancelHandler).invoke(cause)
}
