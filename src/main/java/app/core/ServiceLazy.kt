/*
 * Resolves InjectedService from Koin on each call. It uses the owner's own scope when the owner
 * has one, otherwise the root scope.
 */
package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class ServiceLazy(
    val owner: KoinComponent
) : () -> Any {
    override fun invoke(): Any {
        val scope = if (owner is KoinScopeComponent) owner.scope else owner.getKoin()
            .scopeRegistry.rootScope

        return scope.get(null, InjectedService::class, null)
    }
}
