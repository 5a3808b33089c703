/*
 * Tracks whether the device has validated internet over Wi-Fi or cellular and whether the network
 * in use is cellular, and publishes both as state flows. At construction it reads the active
 * network once and publishes a starting state. It then eagerly starts a callback flow that
 * registers two ConnectivityManager callbacks: one for validated Wi-Fi or cellular networks, which
 * sends Connected or Disconnected, and one for any cellular network, which only keeps the set of
 * known cellular networks. Sent states pass through distinctUntilChanged and a 500 ms debounce
 * before StateCollector copies non-null values into connectionStateFlow. Both callbacks share the
 * network sets, and a network lost in the last 5 seconds is skipped by later capability and
 * blocked-status events.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.sentry.HubAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Equality and hashing use only dispatcher and context, so two managers built from the same pair
 * compare equal even though each owns its own scope and callbacks.
 */
class ConnectionStateManager(
    val dispatcher: ConfigRepository,
    val context: Context,
    
) {
    /**
     * Set only in init from the startup snapshot and read by publishCurrentState; the network
     * callbacks do not update it.
     */
    private var internetAvailable = false

    @Volatile
    private var usingCellular = false

    /**
     * Hosts the eager stateIn sharing of networkStatus, the collector launched in init and the
     * 5-second timers that clear recentlyLostNetworks.
     */
    private val scope = CoroutineScope(dispatcher.coroutineDispatcher())
    /**
     * Written each time a callback assigns usingCellular, so it carries the same value.
     */
    private val _cellularConnected = MutableStateFlow(false)
    val cellularConnectedFlow = _cellularConnected.asStateFlow()
    /**
     * Null only until init calls publishCurrentState; StateCollector never writes null, so it
     * stays non-null after construction.
     */
    private val _connectionState = MutableStateFlow<ConnectionState?>(null)
    val connectionStateFlow = _connectionState.asStateFlow()

    /** The device's network now, as the offline screen reads it (`state.value`); an unknown state counts as disconnected. */
    val state: StateFlow<NetworkState>
        get() = NetworkStateFlow(connectionStateFlow)

    
    /**
     * Networks that reached NetworkStatusCallback.onAvailable with validated internet; onLost
     * sends Disconnected once this set becomes empty.
     */
    private val activeNetworks = mutableSetOf<Network>()

    /**
     * Concurrent set filled by init, both callbacks and onCapabilitiesChanged; a non-empty set is
     * what lets onLost fall back to cellular.
     */
    private val cellularNetworks: MutableSet<Network> = ConcurrentHashMap.newKeySet()

    // Networks lost within the last 5 seconds; late callbacks for them are ignored.
    private val recentlyLostNetworks: MutableSet<Network> = ConcurrentHashMap.newKeySet()

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The ProducerScope of this callbackFlow is handed to NetworkStatusCallback, whose callbacks
     * trySend states into it from system threads.
     */
    private val networkStatus = callbackFlow<ConnectionState> {
        val networkCallback = NetworkStatusCallback(this)
        val allNetworksCallback = AllNetworksCallback()

        // Matches networks that have internet, are validated and use Wi-Fi or cellular; the two
        // transports are alternatives, so either one matches.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Requires only the cellular transport, not validation, so cellular networks that are up
        // but not yet validated are tracked too.
        val allNetworksRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // A snapshot is taken before registering so the flow starts with a value even if no
        // callback fires soon; with no capabilities nothing is sent and stateIn keeps null.
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        networkCapabilities?.let { capabilities ->
            val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                activeNetwork?.let { cellularNetworks.add(it) }
                br7.a.a("tagq: Initial detection - device has cellular capability")
            }

            // At this point usingCellular has not yet been set by any callback, so a Connected
            // state here carries the non-cellular type 1.
            send(
                if (hasInternet)
                    ConnectionState.Connected(connectionType = currentNetworkType())
                else ConnectionState.Disconnected
            )
        }

        // Registration follows the initial send; awaitClose keeps the producer open until
        // collection is cancelled, then unregisters both callbacks.
        connectivityManager.registerNetworkCallback(request, networkCallback)
        connectivityManager.registerNetworkCallback(allNetworksRequest, allNetworksCallback)
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            connectivityManager.unregisterNetworkCallback(allNetworksCallback)
        }
    }
        .distinctUntilChanged()
        .debounce(500)
        .flowOn(dispatcher.coroutineDispatcher())
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Compares only the two constructor properties, matching hashCode below.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (!(other is ConnectionStateManager)) return false
        if (dispatcher != other.dispatcher) return false
        if (context != other.context) return false
        return true
    }

    
    override fun hashCode() : Int {
        var result : Int = dispatcher.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    
    override fun toString() : String {
        return "ConnectionStateManager" + "(" + "dispatcher=" + dispatcher + ", " + "context=" + context + ")"
    }

    /**
     * Copies each non-null state into the manager's private flow; the null initial value of
     * stateIn is skipped so it cannot wipe the state published by init.
     */
    class StateCollector(
        private val manager: ConnectionStateManager
    ) : FlowCollector<ConnectionState?> {
        override suspend fun emit(value : ConnectionState?) {
            val newState = value ?: return
            manager._connectionState.value = newState
        }
    }

    /**
     * Runs after the property initializers above, so networkStatus is already shared; publishing
     * here gives connectionStateFlow a value before the constructor returns.
     */
    init {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        networkCapabilities?.let {
            val hasInternet = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))

            if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                activeNetwork?.let { cellularNetworks.add(it) }
                br7.a.a("tagq: Initial detection - device has cellular capability")
            }

            internetAvailable = hasInternet
            publishCurrentState()
        } ?: run {
            internetAvailable = false
            publishCurrentState()
        }

        // Forwards every later debounced state into _connectionState.
        scope.launch {
            networkStatus.collect(StateCollector(this@ConnectionStateManager))
        }
    }

    /**
     * Maps the cellular flag to a type code: usingCellular true gives 2, false gives 1.
     */
    private fun currentNetworkType(): Int {
        val result = when {
            isUsingCellular() -> 2 // cellular
            else -> 1 // not cellular
        }
        return result
    }

    /**
     * Publishes from the internetAvailable snapshot: true gives Connected with the current type
     * code, false gives Disconnected.
     */
    private fun publishCurrentState() {
        if (internetAvailable) {
            val connType = currentNetworkType()
            br7.a.a("tagq: Initial state - internet available, using type: ${ConnectionTypeNames.nameOf(connType)}")
            _connectionState.value = ConnectionState.Connected(connectionType = currentNetworkType())
        } else {
            br7.a.a("tagq: Initial state - internet unavailable")
            _connectionState.value = ConnectionState.Disconnected
        }
    }

    
    /**
     * Reads the volatile flag once so the value returned matches the one passed to the call below.
     */
    fun isUsingCellular() : Boolean {
        val result = usingCellular
        br7.a.a("tagq: isUsingCellular() called, returning: $result")
        return result
    }

    /**
     * Handles validated Wi-Fi or cellular networks: decides Connected or Disconnected, sends it to
     * the producer, and keeps usingCellular in line with the active network.
     */
    inner class NetworkStatusCallback(
        private val producer: ProducerScope<ConnectionState>
    ) : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network : Network) {
            br7.a.a("tagq: onAvailable for network ${network}")

            // A network that comes back within the 5-second window must not keep being skipped by
            // later capability and blocked-status events.
            recentlyLostNetworks.remove(network)

            // If the system has no capabilities for the network, nothing is sent.
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
            val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))

            val isCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

            br7.a.a("tagq: Network ${network} - isCellular: ${isCellular}, isWifi: ${isWifi}")

            if (isCellular) {
                cellularNetworks.add(network)
                br7.a.a("tagq: Detected cellular capability on device")
            }

            // updateConnectionState runs before the Connected state is built, so
            // currentNetworkType already reflects this network when it is the active one.
            if (hasInternet) {
                activeNetworks.add(network)
                logActiveNetworks()

                updateConnectionState(network, capabilities)

                producer.trySend(
                    ConnectionState.Connected(
                        connectionType = currentNetworkType(),
                    )
                )
                HubAdapter.getInstance().addBreadcrumb("Internet available")
            } else {
                // Sends Disconnected without changing activeNetworks.
                producer.trySend(ConnectionState.Disconnected)
                HubAdapter.getInstance().addBreadcrumb("Internet gone")
            }
        }

        private fun logActiveNetworks() {
            if (activeNetworks.isNotEmpty()) {
                br7.a.f("tagq: App DOES have internet connection, active networks count: ${activeNetworks.size}")
                br7.a.f("tagq: Cellular networks count: ${cellularNetworks.size}")
            } else {
                br7.a.f("tagq: App DOES NOT have internet connection")
            }
        }

        /**
         * Reads capabilities fresh from ConnectivityManager rather than using the passed argument,
         * and sends no state; only the cellular set and flag change here.
         */
        override fun onCapabilitiesChanged(network : Network, networkCapabilities : NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            br7.a.a("tagq: onCapabilitiesChanged for network ${network}")

            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return

            if (recentlyLostNetworks.contains(network)) {
                br7.a.a("tagq: Ignoring capability changes for recently lost network ${network}")
                return
            }

            // Drops a network from the cellular set when it no longer reports the cellular
            // transport.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                cellularNetworks.add(network)
                br7.a.a("tagq: Detected cellular capability on device")
            } else {
                cellularNetworks.remove(network)
            }

            updateConnectionState(network, capabilities)
        }

        /**
         * Only the system's current active network may change usingCellular: if Wi-Fi is active
         * and a cellular network changes, the flag stays as it is.
         */
        private fun updateConnectionState(network : Network, capabilities : NetworkCapabilities) {
            val activeNetwork = connectivityManager.activeNetwork
            val isActiveNetwork = (network == activeNetwork)
            val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

            br7.a.a("tagq: updateConnectionState for network ${network}, isActive: ${isActiveNetwork}, hasCellular: ${hasCellular}, hasWifi: ${hasWifi}")

            if (isActiveNetwork) {
                val oldState = usingCellular
                usingCellular = hasCellular

                _cellularConnected.value = usingCellular
                br7.a.a("tagq: Cellular connection state changed: ${oldState} -> ${usingCellular}")
            } else {
                br7.a.a("tagq: Skipping update as network ${network} is not the active network (active is ${activeNetwork})")
            }
        }

        /**
         * The blocked value does not affect state; the event only causes a recheck of the
         * network's current capabilities.
         */
        override fun onBlockedStatusChanged(network : Network, blocked : Boolean) {
            super.onBlockedStatusChanged(network, blocked)
            br7.a.a("tagq: onBlockedStatusChanged for network ${network}, blocked: ${blocked}")

            if (recentlyLostNetworks.contains(network)) {
                br7.a.a("tagq: Ignoring blocked status for recently lost network ${network}")
                return
            }

            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
            updateConnectionState(network, capabilities)
        }

        /**
         * Removes the lost network from tracking and recomputes usingCellular, preferring a known
         * cellular network whenever the system still reports the lost or a recently lost network
         * as active.
         */
        override fun onLost(network : Network) {
            br7.a.a("tagq: onLost for network ${network}")

            val capabilities = connectivityManager.getNetworkCapabilities(network)
            val wasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

            // Marks the network for 5 seconds so late capability and blocked-status callbacks for
            // it are ignored; the timer runs in the manager's scope.
            recentlyLostNetworks.add(network)
            scope.launch {
                delay(5000)
                recentlyLostNetworks.remove(network)
                br7.a.a("tagq: Removed network ${network} from recently lost tracking")
            }

            activeNetworks.remove(network)
            cellularNetworks.remove(network)
            logActiveNetworks()

            // Disconnected is sent only when no validated network remains in activeNetworks.
            if (activeNetworks.isEmpty()) {
                br7.a.a("tagq: No valid networks remaining, setting cellular to false")
                producer.trySend(ConnectionState.Disconnected)
                usingCellular = false
                _cellularConnected.value = false
            } else {
                br7.a.a("tagq: Other networks still available, updating active network state")
                val activeNetwork = connectivityManager.activeNetwork
                br7.a.a("tagq: updateActiveNetworkState, active network: ${activeNetwork}, forceCheck: true, cellular networks: ${cellularNetworks.size}")

                // The system can still report the lost network as active; a known cellular network
                // is then used, otherwise the checks below run.
                if (network == activeNetwork) {
                    br7.a.a("tagq: Active network ${activeNetwork} was just reported as lost! Ignoring it and using cellular")

                    if (cellularNetworks.isNotEmpty()) {
                        br7.a.a("tagq: Using cellular as fallback after active network was lost")
                        usingCellular = true
                        _cellularConnected.value = true
                        return
                    }
                }

                // With no active network, the flag simply follows whether any cellular network is
                // known.
                if (activeNetwork == null) {
                    if (cellularNetworks.isNotEmpty()) {
                        br7.a.a("tagq: No active network found but device has cellular networks. Using cellular connection.")
                        usingCellular = true
                        _cellularConnected.value = true
                    } else {
                        br7.a.a("tagq: No active network found and no cellular networks, setting cellular to false")
                        usingCellular = false
                        _cellularConnected.value = false
                    }
                } else {
                    // An active network lost in the last 5 seconds is not trusted; the flag
                    // follows whether any cellular network is known.
                    if (recentlyLostNetworks.contains(activeNetwork)) {
                        br7.a.a("tagq: Active network ${activeNetwork} is in recently lost list! Using cellular if available")
                        if (cellularNetworks.isNotEmpty()) {
                            usingCellular = true
                            _cellularConnected.value = true
                        } else {
                            usingCellular = false
                            _cellularConnected.value = false
                        }
                        return
                    }

                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                    // Missing capabilities for the active network are handled like a missing
                    // active network.
                    if (networkCapabilities == null) {
                        br7.a.a("tagq: No network capabilities for active network, checking if cellular networks exist...")
                        if (cellularNetworks.isNotEmpty()) {
                            br7.a.a("tagq: Found cellular networks when active network has no capabilities. Using cellular.")
                            usingCellular = true
                            _cellularConnected.value = true
                        } else {
                            br7.a.a("tagq: No network capabilities for active network and no cellular networks, setting cellular to false")
                            usingCellular = false
                            _cellularConnected.value = false
                        }
                    } else {
                        val hasCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        br7.a.a("tagq: Active network capabilities - hasCellular: ${hasCellular}, hasWifi: ${hasWifi}")

                        // Wi-Fi capabilities reported for the network just lost are overridden by
                        // a known cellular network; with none known, the flag follows the reported
                        // transport below.
                        if (hasWifi && network == activeNetwork) {
                            br7.a.a("tagq: WARNING: Android reporting WiFi capabilities for network we just lost!")
                            if (cellularNetworks.isNotEmpty()) {
                                br7.a.a("tagq: Overriding with cellular connection")
                                usingCellular = true
                                _cellularConnected.value = true
                                return
                            }
                        }

                        // In the ordinary case the flag follows the active network's cellular
                        // transport.
                        val oldState = usingCellular
                        usingCellular = hasCellular

                        _cellularConnected.value = usingCellular
                        br7.a.a("tagq: Cellular connection state updated: ${oldState} -> ${usingCellular}")
                    }
                }
            }
        }

        /**
         * Sends Disconnected.
         */
        override fun onUnavailable() {
            br7.a.a("tagq: Network onUnavailable called")
            producer.trySend(ConnectionState.Disconnected)
        }
    }

    /**
     * Sends no states; it only keeps cellularNetworks and recentlyLostNetworks current for
     * cellular networks, including ones that are not yet validated.
     */
    inner class AllNetworksCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network : Network) {
            // As in NetworkStatusCallback, a returning network leaves the recently lost set at
            // once.
            recentlyLostNetworks.remove(network)

            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                cellularNetworks.add(network)
                br7.a.a("tagq: Tracking cellular network in all networks callback: ${network}")
            }
        }

        /**
         * Shares the 5-second recently lost window with NetworkStatusCallback, so losing a
         * cellular network here also mutes that callback's later events for it.
         */
        override fun onLost(network : Network) {
            cellularNetworks.remove(network)
            recentlyLostNetworks.add(network)
            scope.launch {
                delay(5000)
                recentlyLostNetworks.remove(network)
            }
        }
    }
}
