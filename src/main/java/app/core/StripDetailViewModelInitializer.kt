package app.core

import app.core.ij5
import app.core.yp6

/**
 * Koin definition that builds the view model from its scope and parameters.
 */
object StripDetailViewModelInitializer {
    operator fun invoke(scope: yp6, params: ij5): SplashViewModel {
        // The account checker is resolved through the parameters and may be null. Every other
        // dependency comes straight from the scope and is cast as non-null.
        val accountChecker: Any? = PersonPositionsKt.resolveDependency(scope, "\$this\$viewModel", params, "it", LoginAccountChecker::class.java, null, null)
        return SplashViewModel(accountChecker as LoginAccountChecker?, scope.a(null, AnalyticsTracker::class, null) as AnalyticsTracker, scope.a(null, NavigationEvents::class, null) as NavigationEvents, InstrumentUtils.resolveContext(scope), scope.a(null, ConfigRepository::class, null) as ConfigRepository, scope.a(null, PurchaseStep::class, null) as PurchaseStep, scope.a(null, SessionDataCollector::class, null) as SessionDataCollector)
    }
}
