/*
 * Holds an AuthRemoteSource privately and has no other members or behaviour.
 */
package app.core

class DeviceSessionUseCase(private val authRemoteSource: AuthRemoteSource)
