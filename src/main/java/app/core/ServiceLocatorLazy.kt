package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ServiceLocatorLazy(private val koinComponent: KoinComponent) : Function0<ImageLoader2> {
    override fun invoke(): ImageLoader2 {
        // Scoped components resolve from their own scope. Anything else falls back to the root
        // scope.
        return if (koinComponent !is KoinScopeComponent) {
            koinComponent.getKoin().scopeRegistry.rootScope
        } else {
            koinComponent.scope
        }.get<ImageLoader2>(ImageLoader2::class, null, null)
    }
}
