package app.core

import org.koin.core.component.KoinComponent

class ScopeResolverLambda(val scope: KoinComponent) : Function0<NetworkMonitor> {

    override fun invoke(): NetworkMonitor {
        // A ScopeHolder supplies its own current scope; any other scope goes through getKoin().
        val resolvedScope = when (scope) {
            is ScopeHolder -> scope.currentScope()
            else -> scope.getKoin().scopeRegistry.rootScope
        }
        return resolvedScope.get<NetworkMonitor>()
    }
}
