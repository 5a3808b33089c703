/*
 * Ties a producer's channel to its coroutine: the channel closes normally on completion and closes
 * with the cause on cancellation.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ProducerCoroutine<E>(
	parentContext: CoroutineContext,
	channel: Channel<E>
) : ProducerBase<E>(parentContext, channel), ProducerScope<E> {

	override val isActive: Boolean
		get() = super.isActive

	override fun onCompleted(value: Unit) {
		_channel.close()
	}

	override fun onCancelled(cause: Throwable, handled: Boolean) {
		// If the channel was already closed and the cause was not handled, it goes to the
		// context's exception handler rather than being dropped.
		if (!_channel.close(cause) && !handled) {
			handleCoroutineException(this.context, cause)
		}
	}
}
