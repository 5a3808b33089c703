/*
 * Koin definition that builds a DetailViewModel from the given scope. Thirteen dependencies come
 * from scope.get and the application from androidApplication. Each one must be declared in the
 * scope, since Koin's get throws when no definition matches.
 */
package app.core

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelBuilder : Function2<Scope, ParametersHolder, Any> {
    public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val useCases = scope.get<ContentDetailUseCases>()
        val localStoreManager = scope.get<LocalStoreManager>()
        val navigationEvents = scope.get<NavigationEvents>()
        val connectionStateManager = scope.get<ConnectionStateManager>()
        val sessionRepository = scope.get<UserSessionRepository>()
        val appPreferences = scope.get<AppPreferences>()
        val errorDialogs = scope.get<ErrorDialogs>()
        val consentService = scope.get<ConsentService>()
        val analytics = scope.get<Analytics>()
        val configRepository = scope.get<ConfigRepository>()
        val viewModelResolver = scope.get<ViewModelResolver>()
        val tracker = scope.get<Tracker>()
        // Requires Koin to have been started with an Android context.
        val application = scope.androidApplication()
        val downloadedMediaDao = scope.get<DownloadedMediaDao>()
        // Arguments bind by position, not in lookup order, so reordering them changes which
        // dependency goes to which parameter.
        return DetailViewModel(
            application,
            configRepository,
            connectionStateManager,
            consentService,
            viewModelResolver,
            navigationEvents,
            sessionRepository,
            errorDialogs,
            localStoreManager,
            analytics,
            tracker,
            appPreferences,
            downloadedMediaDao,
            useCases
        )
    }
}
