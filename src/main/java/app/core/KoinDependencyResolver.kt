/*
 * Resolves an AnalyticsTracker from Koin on each call. It uses the component's own scope when it
 * is a scope component and otherwise the container's root scope, with no qualifier or parameters.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinDependencyResolver(private val scope: KoinComponent) : (() -> AnalyticsTracker) {

    override fun invoke(): AnalyticsTracker {

        val component = scope
        val provider = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return provider.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

}
