/*
 * Resolves a ServiceType from Koin when invoked, using the component's own scope if it has one.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class KoinServiceLookup(val scope: KoinComponent) : () -> ServiceType {

    override operator fun invoke(): ServiceType {
        val scope = this.scope.getScope()
        return scope.get()
    }

    /**
     * A KoinScopeComponent uses its own scope; any other component falls back to the root scope.
     */
    private fun KoinComponent.getScope(): Scope = if (this is KoinScopeComponent) this.scope
    else getKoin().scopeRegistry.rootScope
}
