/*
 * Bridges cancellation to a disposable handle: any cancel, with or without a cause, disposes it.
 */
package app.core

import kotlinx.coroutines.DisposableHandle

internal class DisposeOnCancelHandler(
    private val disposable: DisposableHandle
) : CancelHandler {
    override fun onCancel(cause: Throwable?) {
        disposable.dispose()
    }

    override fun toString() = "DisposeOnCancel[$disposable]"
}
