/*
 * Supplies a NetworkProvider for a lazy. It is taken from the component's own scope when that is a
 * KoinScopeComponent, otherwise from Koin's root scope, with no qualifier or parameters.
 */
package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class NetworkProviderLookup(
    val component: KoinComponent
)
    : Function0<NetworkProvider> {
    override fun invoke(): NetworkProvider {
        return (if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope)
            .get(null, NetworkProvider::class, null) as NetworkProvider
    }
}
