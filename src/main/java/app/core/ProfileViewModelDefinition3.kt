/*
 * Koin definition function that builds PlayerStateViewModel. ConfigRepository comes from the
 * caller's parameters and the other four dependencies come from the scope.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfileViewModelDefinition3 : (Scope, ParametersHolder) -> PlayerStateViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlayerStateViewModel {
        // The caller must pass a ConfigRepository when resolving; the scope is never consulted for
        // it.
        val configRepository = parametersHolder.get<ConfigRepository>()
        val pinInteractor = scope.get<PinInteractor>()
        val navigationEvents = scope.get<NavigationEvents>()
        val analyticsTracker = scope.get<AnalyticsTracker2>()
        val booleanStateHolder = scope.get<BooleanStateHolder>()
        return PlayerStateViewModel(
            pinInteractor = pinInteractor,
            navigationEvents = navigationEvents,
            booleanStateHolder = booleanStateHolder,
            analyticsTracker = analyticsTracker,
            configRepository = configRepository
        )
    }
}
