/*
 * Exposes an Int rendezvous channel to collectors as a flow.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventChannel() {
    private val channel = Channel<Int>()
    val flow = channel.receiveAsFlow()
}
