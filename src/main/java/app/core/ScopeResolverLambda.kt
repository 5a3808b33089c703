package app.core

import app.core.bz3

class ScopeResolverLambda(val scope: bz3) : Function0<NetworkMonitor> {

    override fun invoke(): NetworkMonitor {
        // A ScopeHolder supplies its own current scope; any other scope goes through getKoin().
        val resolvedScope = when (scope) {
            is ScopeHolder -> scope.currentScope()
            else -> scope.getKoin().a.b
        }
        return resolvedScope.a(null, NetworkMonitor::class, null) as NetworkMonitor
    }
}
