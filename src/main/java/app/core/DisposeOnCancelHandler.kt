package app.core

import kotlinx.coroutines.DisposableHandle as Disposable

/**
 * Disposes the wrapped disposable on any cancel, including a null cause.
 */
internal class DisposeOnCancelHandler(
    private val disposable: Disposable
) : CancelHandler {
    override fun onCancel(cause: Throwable?) {
        disposable.dispose()
    }

    override fun toString() = "DisposeOnCancel[$disposable]"
}
