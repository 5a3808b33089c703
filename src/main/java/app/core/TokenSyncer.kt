/*
 * Holds an AuthRemoteSource and a SetUserProfileUseCase; declares no members.
 */
package app.core

class TokenSyncer(private val authRemoteSource: AuthRemoteSource, private val setUserProfileUseCase: SetUserProfileUseCase)
