/*
 * Koin definition that builds ViewModelDependencies from eight services resolved from the scope
 * and does not use the injected parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition2 : (Scope, ParametersHolder) -> ViewModelDependencies {
    /**
     * Each get resolves by the type in its angle brackets, so the scope needs a binding for every
     * listed type or creation fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModelDependencies {
        return ViewModelDependencies(
            intentBuilder = scope.get<NavigationEvents>(),
            dispatchers = scope.get<Dispatchers>(),
            configUpdater = scope.get<ConfigUpdater>(),
            appPreferences = scope.get<AppPreferences>(),
            authRepository = scope.get<AuthRepository>(),
            dispatcherProvider = scope.get<DownloadManager>(),
            tracker = scope.get<AnalyticsTracker2>(),
            downloadManager = scope.get<TimeProvider>()
        )
    }
}
