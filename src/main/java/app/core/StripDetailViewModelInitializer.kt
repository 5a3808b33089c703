package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the view model from its scope and parameters.
 */
object StripDetailViewModelInitializer {
    operator fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel {
        // The account checker is resolved through the parameters and may be null. Every other
        // dependency comes straight from the scope as non-null.
        val accountChecker: Any? = PersonPositionsKt.resolveDependency(scope, "\$this\$viewModel", params, "it", LoginAccountChecker::class.java, null, null)
        return SplashViewModel(accountChecker as LoginAccountChecker?, scope.get<AnalyticsTracker>(), scope.get<NavigationEvents>(), InstrumentUtils.resolveContext(scope), scope.get<ConfigRepository>(), scope.get<PurchaseStep>(), scope.get<SessionDataCollector>())
    }
}
