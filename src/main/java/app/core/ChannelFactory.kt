package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Channel(capacity, onBufferOverflow) in the form the view models call it: bit 1 of defaults leaves
 * capacity at its default (rendezvous), bit 2 leaves onBufferOverflow at SUSPEND.
 */
object ChannelFactory {

    @JvmStatic
    fun create(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): Channel<Any?> = Channel(
        if (defaults and 1 != 0) Channel.RENDEZVOUS else capacity,
        if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
    )
}
