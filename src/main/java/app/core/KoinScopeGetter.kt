package app.core

import org.koin.core.component.KoinComponent

class KoinScopeGetter(val koinScope: KoinComponent) : Function0<JsonRpcApi> {
    /**
     * Uses the holder's own scope when it has one, otherwise the Koin root scope.
     */
    override fun invoke(): JsonRpcApi =
        (if (koinScope is ScopeHolder) koinScope.scope() else koinScope.getKoin().scopeRegistry.rootScope).get()
}
