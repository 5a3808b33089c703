/*
 * Declares a cancellable job stored in a coroutine context under its companion key. It exposes its
 * parent, lifecycle flags, child attachment, completion listeners, cancellation, joining and an
 * explicit start.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface CoroutineJob : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<CoroutineJob> {
        const val DEFAULT_STATE = 0
    }

    val parent: CoroutineJob?
    val isActive: Boolean
    val isCompleted: Boolean
    val isCancelled: Boolean

    fun getCancellationException(): CancellationException

    fun attachChild(child: ChildJob): ChildHandle
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: ThrowableHandlerReference): Listener
    fun invokeOnCompletion(handler: (Throwable?) -> Unit): Listener
    fun cancel(cause: CancellationException?)
    suspend fun join()
    fun start(): Boolean
}
