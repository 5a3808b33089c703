/*
 * Resolves InjectedService from the holder's own Koin scope when it is a scope component,
 * otherwise from the root scope.
 */
package app.core

import org.koin.core.component.KoinScopeComponent

class LazyServiceResolver(val koinScope: KoinHolder) : () -> InjectedService {
    override fun invoke(): InjectedService {
        return (if (koinScope is KoinScopeComponent) koinScope.currentScope() else koinScope.getKoin().scopeRegistry.rootScope)
            .get(null, InjectedService::class, null)
    }
}
