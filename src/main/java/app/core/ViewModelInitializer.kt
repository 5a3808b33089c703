/*
 * Koin factory that builds a MineViewModel by resolving all thirteen constructor dependencies from
 * the given scope by type.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelInitializer : Function2<Scope, ParametersHolder,MineViewModel> {
    /**
     * The parameters argument is ignored, and a dependency with no binding makes scope.get throw,
     * so no view model is built.
     */
    override fun invoke (scope: Scope, parameters: ParametersHolder): MineViewModel {
        // Named arguments follow the order in which the dependencies are resolved
        return MineViewModel(
            configRepository = scope.get(),
            loginViewModel = scope.get(),
            authRepository = scope.get(),
            analyticsTracker2 = scope.get(),
            settingsRepository = scope.get(),
            analyticsTracker = scope.get(),
            playerRepository2 = scope.get(),
            localStoreManager = scope.get(),
            textLogger = scope.get(),
            stripContentLoader = scope.get(),
            stateHolder = scope.get(),
            navigationEvents = scope.get(),
            playerRepository = scope.get(),
        )
    }
}
