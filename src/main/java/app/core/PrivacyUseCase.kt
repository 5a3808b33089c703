/*
 * Holds the auth remote source it is given and declares nothing else.
 */
package app.core

class PrivacyUseCase(private val authRemoteSource: AuthRemoteSource)
