/*
 * Koin definition that builds a WhoIsWatchingViewModel from a scope. invoke resolves fourteen
 * dependencies from the scope one by one, casts each to its expected type and passes them to the
 * constructor. The parameters holder is never read. A single shared instance is exposed through
 * the companion object.
 */
package app.core

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelDefinition : LambdaBase(2), BinaryFunction<Scope, ParametersHolder, WhoIsWatchingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WhoIsWatchingViewModel {
        // Resolution order here does not match the constructor's argument order; the constructor
        // call below decides which value goes where.
        val configRepository = scope.get(null, ConfigRepository::class, null) as ConfigRepository
        val navigationEvents = scope.get(null, NavigationEvents::class, null) as NavigationEvents
        val setUserProfileUseCase = scope.get(
            null,
            SetUserProfileUseCase::class, null) as SetUserProfileUseCase
        val authRemoteSource = scope.get(null, AuthRemoteSource::class, null) as AuthRemoteSource
        val profileSelectionFlow = scope.get(
            null,
            ProfileSelectionFlow::class, null) as ProfileSelectionFlow
        val analyticsTracker = scope.get(
            null,
            AnalyticsTracker2::class, null) as AnalyticsTracker2
        val profilesRepository = scope.get(null, ProfilesRepository::class, null) as ProfilesRepository
        val deviceParamsHandler = scope.get(
            null,
            DeviceParamsHandler::class, null) as DeviceParamsHandler
        val appPreferences = scope.get(null, AppPreferences::class, null) as AppPreferences
        val errorDialogs = scope.get(null, ErrorDialogs::class, null) as ErrorDialogs
        val application = scope.get(
            null, Application::class, null) as Application
        val didomiHelper = scope.get(null, DidomiHelper::class, null) as DidomiHelper
        val sessionRepository = scope.get(null, SessionRepository::class, null) as SessionRepository
        val loadProfilesAction = scope.get(
            null,
            LoadProfilesAction::class, null) as LoadProfilesAction
        // Arguments are passed by position, application first and authRemoteSource last, so their
        // order must follow the constructor's.
        return WhoIsWatchingViewModel(application, configRepository, setUserProfileUseCase, profileSelectionFlow,
            profilesRepository, loadProfilesAction, deviceParamsHandler, appPreferences, errorDialogs, didomiHelper,
            sessionRepository, navigationEvents, analyticsTracker, authRemoteSource)
    }

    companion object {
        /**
         * Shared instance; invoke keeps no fields, so one object can serve every resolution.
         */
        val instance = MainViewModelDefinition()
    }
}
