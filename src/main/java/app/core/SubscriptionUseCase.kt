/*
 * Holds the auth remote source it is built with; declares no members.
 */
package app.core

class SubscriptionUseCase(private val authRemoteSource: AuthRemoteSource)
