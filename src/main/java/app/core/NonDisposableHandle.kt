package app.core

import kotlinx.coroutines.DisposableHandle

/** Handle whose disposal does nothing and that has no parent. */
internal object NonDisposableHandle : DisposableHandle , ChildHandle {
    override fun getParent(): CoroutineJob? = null
    override fun dispose() {}
    /**
     * Returns false, so a child's cancellation is never handled here.
     */
    override fun childCancelled(e: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
