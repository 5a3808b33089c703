/*
 * Keeps the four collaborators it is built with and declares no members.
 */
package app.core

class SeasonsRepository(
    private val authRemoteSource: AuthRemoteSource,
    private val sessionSource: SessionSource,
    private val profileSelectionFlow: ProfileSelectionFlow,
    private val setUserProfileUseCase: SetUserProfileUseCase,
)
