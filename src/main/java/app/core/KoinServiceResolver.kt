package app.core

import org.koin.core.component.KoinComponent

/**
 * Returns the initializer that resolves an [InjectedDependency] from the component's own scope,
 * or from the root scope when the component is not a [ScopeHolder].
 */
fun KoinComponent.serviceResolver(): () -> InjectedDependency = {
    (if (this is ScopeHolder) scope else getKoin().scopeRegistry.rootScope)
        .get(null, InjectedDependency::class, null)
}
