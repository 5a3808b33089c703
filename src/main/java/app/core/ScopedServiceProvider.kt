/*
 * Resolves AnalyticsTracker2 from Koin on each invoke, without qualifier or parameters.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class ScopedServiceProvider(val scope: KoinComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        // A component with its own Koin scope is resolved there; any other component falls back to
        // the global root scope.
        val koinScope: Scope =
            if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope
        return koinScope.get<AnalyticsTracker2>(
            clazz = AnalyticsTracker2::class,
            qualifier = null,
            parameters = null
        )
    }
}
