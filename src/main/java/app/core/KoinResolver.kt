/*
 * Function object that, on each call, resolves AnalyticsTracker2 from the component's own Koin
 * scope when it has one, and otherwise from the root scope.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class KoinResolver(private val scope: KoinComponent) : () -> AnalyticsTracker2 {
    override fun invoke(): AnalyticsTracker2 {
        val rootcope: Scope = (
            (scope as? KoinScopeComponent)?.scope
                ?: scope.getKoin().scopeRegistry.rootScope
            )
        return rootcope.get<AnalyticsTracker2>()

    }
}
