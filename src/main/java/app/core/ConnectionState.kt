package app.core

/**
 * The network state the connection manager publishes: connected with its type code (2 cellular,
 * 1 anything else), or disconnected.
 */
sealed class ConnectionState {
    data class Connected(val connectionType: Int) : ConnectionState()

    object Disconnected : ConnectionState()
}
