package app.core

/**
 * Whether the device has a network: connected with its connection type (1 not cellular,
 * 2 cellular), or disconnected.
 */
sealed class ConnectionState {
    data class Connected(val connectionType: Int) : ConnectionState()

    object Disconnected : ConnectionState()

    companion object {
        /**
         * The offline state, the same as [Disconnected].
         */
        @JvmStatic
        val Offline: ConnectionState
            get() = Disconnected
    }
}
