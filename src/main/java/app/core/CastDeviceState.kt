package app.core

/** Whether a cast device can be used, as the player view reports it from the cast framework's state. */
enum class CastDeviceState {
    NO_DEVICES_AVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
