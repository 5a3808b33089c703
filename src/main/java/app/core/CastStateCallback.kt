package app.core

/** Told the cast device state each time the cast framework reports a cast state change. */
interface CastStateCallback {
    fun onCastDeviceStateChanged(state: CastDeviceState)
}
