package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * kotlinx.coroutines' Channel(capacity, onBufferOverflow) in its compiled form: bit 1 of defaults
 * leaves capacity at its default (rendezvous), bit 2 leaves onBufferOverflow at SUSPEND, bit 4
 * leaves out the undelivered-element handler.
 */
object ChannelKt {
    @JvmStatic
    fun <E> a(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): Channel<E> = Channel(
        if (defaults and 1 != 0) Channel.RENDEZVOUS else capacity,
        if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
    )
}
