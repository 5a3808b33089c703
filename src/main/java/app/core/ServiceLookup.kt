/*
 * Resolves a CollectorAdapter from the component's own Koin scope if it has one, else from the
 * root scope, with no qualifier or parameters.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ServiceLookup(
    val component: KoinComponent
)
    : Function0<CollectorAdapter> {
    override fun invoke(): CollectorAdapter {
        return (if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope)
            .get(null, CollectorAdapter::class, null) as CollectorAdapter
    }
}
