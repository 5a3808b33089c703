package app.core

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow

/** kotlinx.coroutines' flow operators under their minified names. */
object kc0 {

    /** Emits a value only after [timeoutMillis] pass without a newer one (debounce). */
    @JvmStatic
    fun <T> J(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** The channel's elements as a flow; each element goes to one collector. */
    @JvmStatic
    fun <T> N0(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
