/*
 * Builds an AbstractProfileViewModel for Koin from two caller-supplied parameters and nine
 * dependencies taken from the scope. It then passes them to the constructor in the constructor's
 * own order.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.obvano.domain.model.UserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileViewModelDefinition2 : (Scope, ParametersHolder) -> AbstractProfileViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): AbstractProfileViewModel {
        // Parameters are positional: index 0 must be the Boolean and index 1 the UserProfile, so
        // callers must pass them in that order.
        val booleanValue = params.elementAt(0, Boolean::class) as Boolean
        val profile = params.elementAt(1, UserProfile::class) as UserProfile
        // Each lookup uses no qualifier and no extra parameters, so it takes the scope's
        // unqualified definition of that type.
        val analyticsTracker = scope.get(null, AnalyticsTracker::class, null) as AnalyticsTracker
        val profilesRepository = scope.get(null, ProfilesRepository::class, null) as ProfilesRepository
        val appConfig = scope.get(null, AppConfig::class, null) as AppConfig
        val deviceRepository = scope.get(null, DeviceRepository::class, null) as DeviceRepository
        val application = scope.requireApplication()
        val sessionManager = scope.get(null, SessionManager::class, null) as SessionManager
        val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
        val accountRepository = scope.get(null, AccountRepository::class, null) as AccountRepository
        val featureFlags = scope.get(null, FirebaseRemoteConfig::class, null) as FirebaseRemoteConfig
        return AbstractProfileViewModel(
            application,
            booleanValue,
            profilesRepository,
            accountRepository,
            deviceRepository,
            sessionManager,
            preferencesStore,
            featureFlags,
            profile,
            analyticsTracker,
            appConfig
        )
    }

    companion object {
        @JvmField
        val INSTANCE = ProfileViewModelDefinition2()
    }
}
