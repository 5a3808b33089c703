/*
 * Holds a continuation's result with its optional cancellation handler, cancellation callback,
 * resume token and cancellation cause.
 */
package app.core

internal data class CompletedContinuation(
	@JvmField val result: Any?,
	@JvmField val cancelHandler: CancelHandler? = null,
	@JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
	@JvmField val idempotentResume: Any? = null,
	@JvmField val cancelCause: Throwable? = null
)
