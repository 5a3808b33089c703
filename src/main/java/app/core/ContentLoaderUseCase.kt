/*
 * Keeps a strip repository and an auth remote source as private properties and declares no
 * members.
 */
package app.core

class ContentLoaderUseCase(private val stripRepository: StripRepository, private val authRemoteSource: AuthRemoteSource)
