/*
 * Keeps an AuthRemoteSource in a private property and declares no members of its own.
 */
package app.core

class DeviceRepository(private val authRemoteSource: AuthRemoteSource)
