package app.core

import kotlinx.coroutines.DisposableHandle

/**
 * The handle of a child attachment; disposing it detaches the child.
 */
interface ChildHandle : DisposableHandle {
    /** The job the child is attached to, or null when there is none. */
    fun getParent(): CoroutineJob?

    /** Tells the parent that the child was cancelled with [e]; true when the parent handles it. */
    fun childCancelled(e: Throwable): Boolean
}
