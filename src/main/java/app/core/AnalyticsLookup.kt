/*
 * Resolves the Analytics tracker from Koin each time it is invoked, as a function value callers
 * can hold and call later.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class AnalyticsLookup(private val koinOwner: KoinComponent) :
    Function0<Analytics> {
    override fun invoke(): Analytics {
        val component = koinOwner
        // An owner with its own Koin scope resolves from that scope; any other owner resolves from
        // Koin's root scope.
        val scope = (component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope
        return scope.get<Analytics>()
    }
}
