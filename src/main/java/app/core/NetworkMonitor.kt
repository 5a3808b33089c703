package app.core

/**
 * Watches whether the device is online (coil's NetworkObserver): [isConnected] tells it now, [shutdown]
 * stops watching, and a [Callback] hears each change.
 */
interface NetworkMonitor {
    fun isConnected(): Boolean

    fun shutdown()

    fun interface Callback {
        fun onConnectivityChanged(isOnline: Boolean)
    }
}
