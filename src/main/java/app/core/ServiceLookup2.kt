package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

/**
 * Looks up a LookupService each time it is invoked, with no qualifier or parameters.
 */
class ServiceLookup2(private val scope: KoinComponent) : Function0<LookupService> {
    override fun invoke(): LookupService {
        // Components with their own scope resolve from it, the rest from the root scope
        return (if (scope is KoinScopeComponent) scope.scope() else scope.koin.scopeRegistry.rootScope)
            .get(null, ReflectionFactory.getOrCreateKotlinClass(LookupService::class.java), null)
    }
}
