/*
 * Supplies an AnalyticsTracker2 from Koin, taken from the component's own scope when it has one
 * and otherwise from the root scope.
 */
package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class ServiceResolver2(val di: KoinComponent) : Function0<AnalyticsTracker2> {
    override fun invoke(): AnalyticsTracker2 =
        (if (di is KoinScopeComponent) {
            di.koinScope
        } else {
            di.getKoin().scopeRegistry.rootScope
        }).get()
}
