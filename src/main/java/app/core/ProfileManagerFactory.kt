/*
 * Builds a ProfileManager from eight dependencies resolved by type from the Koin scope into
 * locals, all fetched before the constructor runs, so a missing definition throws before
 * construction. The locals are then passed positionally in a different order from their
 * resolution.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileManagerFactory : Function2<Scope, ParametersHolder, ProfileManager> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ProfileManager {
        val authRepository = scoped.get<AuthRepository>()
        val profileCreateUseCase = scoped.get<ProfileCreateUseCase>()
        val deleteProfileUseCase = scoped.get<DeleteProfileUseCase>()
        val contentPreferencesUseCase = scoped.get<ContentPreferencesUseCase>()
        val profileSelectionFlow = scoped.get<ProfileSelectionFlow>()
        val setUserProfileUseCase = scoped.get<SetUserProfileUseCase>()
        val profileLoader = scoped.get<ProfileLoader>()
        val deviceSessionUseCase = scoped.get<DeviceSessionUseCase>()
        // authRepository, resolved first, goes third after profileCreateUseCase and
        // deleteProfileUseCase; contentPreferencesUseCase moves to sixth, after
        // setUserProfileUseCase.
        return ProfileManager(
            profileCreateUseCase,
            deleteProfileUseCase,
            authRepository,
            profileSelectionFlow,
            setUserProfileUseCase,
            contentPreferencesUseCase,
            profileLoader,
            deviceSessionUseCase
        )
    }
}
