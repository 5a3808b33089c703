/*
 * Keeps the auth remote source it is constructed with, privately.
 */
package app.core

class NotificationsUseCase(private val authRemoteSource: AuthRemoteSource)
