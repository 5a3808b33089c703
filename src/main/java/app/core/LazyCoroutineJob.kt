@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Lazily started coroutine job.
 */
class LazyCoroutineJob<T>(context: CoroutineContext, block: suspend CoroutineScope.() -> T) : AbstractCoroutine<T>(context, true, false) {
	/**
	 * The body is created but neither intercepted nor started. It runs only when onStart resumes it.
	 */
	private val coroutine = block.createCoroutineUnintercepted(this, this)
	
	override fun onStart() {
		try {
			coroutine.intercepted().resumeCancellableWith(Result.success(Unit))
		} catch (ex: Throwable) {
			// A failure while starting completes this job with that exception before the exception
			// reaches the caller.
			resumeWith(Result.failure(ex))
			throw ex // Rethrow to the caller
		}
	}
}
