@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' thread-context helpers under their minified names. */
object hq7 {
    /** The marker for a context without thread-context elements. */
    @JvmField
    val a_6: Any = NO_THREAD_ELEMENTS

    /** The count (or the one element) of thread-context elements in [context]. */
    @JvmStatic
    fun b(context: CoroutineContext): Any = threadContextElements(context)

    /** Installs [context]'s thread-context elements on this thread; returns the old state. */
    @JvmStatic
    fun c(context: CoroutineContext, countOrElement: Any?): Any? = updateThreadContext(context, countOrElement)

    /** Puts back the state [c] returned. */
    @JvmStatic
    fun a(context: CoroutineContext, oldState: Any?) = restoreThreadContext(context, oldState)
}
