package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ScopeResolverLambda(val scope: KoinComponent) : Function0<NetworkMonitor> {

    override fun invoke(): NetworkMonitor {
        // A KoinScopeComponent supplies its own current scope; any other scope goes through getKoin().
        val resolvedScope = when (scope) {
            is KoinScopeComponent -> scope.currentScope()
            else -> scope.getKoin().scopeRegistry.rootScope
        }
        return resolvedScope.get<NetworkMonitor>()
    }
}
