/*
 * Keeps the strip repository and auth remote source passed in.
 */
package app.core

class NotificationSyncer(private val stripRepository: StripRepository, private val authRemoteSource: AuthRemoteSource)
