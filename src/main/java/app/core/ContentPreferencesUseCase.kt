/*
 * Keeps an auth remote source as a private property and declares no members.
 */
package app.core

class ContentPreferencesUseCase(private val authRemoteSource: AuthRemoteSource)
