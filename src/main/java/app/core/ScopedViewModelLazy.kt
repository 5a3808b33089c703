/*
 * Resolves an AnalyticsTracker from the component's own Koin scope when it has one, and from
 * Koin's root scope otherwise.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ScopedViewModelLazy(val scope: KoinComponent) : () -> Any? {

    override fun invoke(): Any? {
        val component = scope
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(null, AnalyticsTracker::class, null)
    }
}
