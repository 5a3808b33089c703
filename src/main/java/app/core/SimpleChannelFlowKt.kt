/*
 * Builds a cold flow from a producer block: each collection runs the block in a child coroutine
 * feeding a rendezvous channel, and the result is buffered downstream.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal fun <T> simpleChannelFlow(block: suspend ChannelSender<T>.() -> Unit): Flow<T> = flow {
    coroutineScope {
        val channel = Channel<T>(Channel.RENDEZVOUS)
        // The producer fills the channel; its outcome closes the channel, with the failure if there was one.
        val producer = launch {
            try {
                coroutineScope {
                    val sender = ScopedSendChannel(this, channel)
                    sender.block()
                }
                channel.close()
            } catch (t: Throwable) {
                channel.close(t)
            }
        }
        // Iteration ends when the channel closes normally and rethrows the producer's failure when
        // it was closed with one.
        for (element in channel) {
            emit(element)
        }
        producer.cancel()
    }
}.buffer(Channel.BUFFERED)
