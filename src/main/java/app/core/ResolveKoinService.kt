package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class ResolveKoinService(private val koinScope: KoinComponent) : () -> NavigationEvents {
    /**
     * A KoinScopeComponent resolves from its own scope, and anything else falls back to the root scope.
     */
    override operator fun invoke(): NavigationEvents = when (koinScope) {
        is KoinScopeComponent -> koinScope.scope
        else -> koinScope.getKoin().scopeRegistry.rootScope
    }.get<NavigationEvents>()
}
