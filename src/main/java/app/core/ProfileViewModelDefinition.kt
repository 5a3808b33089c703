/*
 * Koin definition that builds a ProfileViewModel from preferences, navigation events, dispatchers,
 * the profile updater, the auth repository and analytics, all resolved from the scope. The
 * parameters argument is not used. Each dependency must already be registered, or its get call
 * fails.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelDefinition :
    Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        val preferences = scope.get<AppPreferences>()
        val navigationEvents = scope.get<NavigationEvents>()
        val dispatchers = scope.get<DispatcherProvider>()
        val userProfileUpdater = scope.get<UserProfileUpdater>()
        val authRepository = scope.get<AuthRepository>()
        val analytics = scope.get<Analytics>()
        return ProfileViewModel(dispatchers,
            userProfileUpdater,
            authRepository,
            preferences,
            navigationEvents,
            analytics)
    }
}
