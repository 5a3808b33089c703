/*
 * Resolves JsonRpcApi from the component's own Koin scope when it has one, and from the root scope
 * otherwise.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinScopeGetter(val koinScope: KoinComponent) : Function0<JsonRpcApi> {
    override fun invoke(): JsonRpcApi =
        (if (koinScope is KoinScopeComponent) koinScope.scope() else koinScope.getKoin().scopeRegistry.rootScope).get()
}
