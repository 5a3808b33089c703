package app.core

/** Why a player-token refresh failed: the answer was refused (no retry) or the network failed (retry). */
enum class RefreshError {
    UNSUPPORTED_FORMAT,
    NETWORK_ERROR,
}
