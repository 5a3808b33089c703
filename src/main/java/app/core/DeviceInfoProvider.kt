package app.core

/** The content detail's DeviceInfoProvider: the device's connection state. */
typealias DeviceInfoProvider = ConnectionStateManager
