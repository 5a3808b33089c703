/*
 * Holds the AuthRemoteSource it is built with and declares no members.
 */
package app.core

class SearchCleanupUseCase(private val authRemoteSource: AuthRemoteSource)
