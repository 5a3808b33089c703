package app.core

import org.koin.core.component.KoinComponent

class ServiceLookup(
    val component: KoinComponent
)
    : Function0<CollectorAdapter> {
    override fun invoke(): CollectorAdapter {
        // Resolves from the component's own scope if it has one, otherwise from the root scope.
        return (if (component is ScopeHolder)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope)
            .get(null, CollectorAdapter::class, null) as CollectorAdapter
    }
}
