package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Returns the initializer that resolves an [InjectedDependency] from the component's own scope,
 * or from the root scope when the component is not a [KoinScopeComponent].
 */
fun KoinComponent.serviceResolver(): () -> InjectedDependency = {
    (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
        .get(null, InjectedDependency::class, null)
}
