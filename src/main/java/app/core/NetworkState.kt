package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The network state the activity reacts to: online or disconnected. */
sealed class NetworkState {
    object Online : NetworkState()

    object Disconnected : NetworkState()
}

/**
 * The changes of the device's network after the first known state: a drop to offline and the way
 * back online. The state at start is left to the splash, which routes an offline start itself.
 */
val ConnectionStateManager.networkState: Flow<NetworkState>
    get() = connectionStateFlow
        .filterNotNull()
        .map { if (it is ConnectionState.Connected) NetworkState.Online else NetworkState.Disconnected }
        .distinctUntilChanged()
        .drop(1)

internal fun ConnectionState?.toNetworkState(): NetworkState =
    if (this is ConnectionState.Connected) NetworkState.Online else NetworkState.Disconnected

/** [ConnectionStateManager.connectionStateFlow] read as online or disconnected. */
internal class NetworkStateFlow(private val source: StateFlow<ConnectionState?>) : StateFlow<NetworkState> {
    override val value: NetworkState
        get() = source.value.toNetworkState()

    override val replayCache: List<NetworkState>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<NetworkState>): Nothing {
        var last: NetworkState? = null
        source.collect {
            val state = it.toNetworkState()
            if (state != last) {
                last = state
                collector.emit(state)
            }
        }
    }
}
