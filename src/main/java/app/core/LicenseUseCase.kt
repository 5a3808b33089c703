/*
 * Keeps the AuthRemoteSource passed to its constructor as a private property.
 */
package app.core

class LicenseUseCase(private val authRemoteSource: AuthRemoteSource)
