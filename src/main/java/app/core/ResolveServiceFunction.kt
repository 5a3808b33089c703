package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Each invoke resolves again; whether the same instance comes back depends on its Koin definition.
 */
class ResolveServiceFunction(
        val component: KoinComponent
) : Function0<InjectedService> {
    override fun invoke(): InjectedService {
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<InjectedService>()
    }
}
