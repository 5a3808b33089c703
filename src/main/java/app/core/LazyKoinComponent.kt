/*
 * Resolves SessionManager2 once, on first access and under a lock. It uses its own scope if it is
 * a scope component, and otherwise the global container's root scope.
 */
package app.core

import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent

class LazyKoinComponent : DiComponent {
    val service: SessionManager2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: DiComponent = this
        if (component is KoinScopeComponent) {
            component.scope.get(null, SessionManager2::class, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(null, SessionManager2::class, null)
        } as SessionManager2
    }

    override fun getKoin(): Koin = DiComponent.Defaults.globalContainer()
}
