/*
 * Tracks whether any network has capability 12 and reports changes to a callback. Construction
 * registers a network callback, and shutdown unregisters it, so each monitor should be shut down
 * once it is no longer needed. Each availability or loss event re-checks every known network. The
 * callback receives true if at least one network qualifies.
 */
package app.core

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkAvailabilityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val callback: NetworkMonitor.Callback
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            dispatchNetworkChange(network, true)
        }

        override fun onLost(network: Network) {
            dispatchNetworkChange(network, false)
        }
    }

    init {
        // Only networks matching capability 12 produce events, and the same capability decides
        // isOnline and isConnected.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), networkCallback)
    }

    // The changed network's state is taken from the event, the others are queried.
    private fun dispatchNetworkChange(changedNetwork: Network, hasInternet: Boolean) {
        // Example: if network A is lost while network B still has capability 12, A counts as false
        // and B as true, so the callback gets true.
        val isOnline = connectivityManager.allNetworks.any { network ->
            if (network == changedNetwork) {
                hasInternet
            } else {
                val caps = connectivityManager.getNetworkCapabilities(network)
                caps != null && caps.hasCapability(12)
            }
        }
        callback.onConnectivityChanged(isOnline)
    }

    /**
     * Queries current capabilities on each call instead of relying on state from the registered
     * callback.
     */
    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            val caps = connectivityManager.getNetworkCapabilities(network)
            caps != null && caps.hasCapability(12)
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
