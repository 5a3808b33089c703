package app.core

/** The account's device slots: freeing one (user.device.slot.remove) and registering this device in one. */
class DeviceUseCase(val repository: AuthRemoteSource)
