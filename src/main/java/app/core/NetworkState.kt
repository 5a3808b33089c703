package app.core

/** The network state the activity reacts to: connected or disconnected. */
typealias NetworkState = ConnectionState
