/*
 * Looks up an ImageLoader from Koin on every invocation, using the component's own scope when it
 * is a KoinScopeComponent and the root scope otherwise, with no qualifier or parameters.
 */
package app.core

import coil.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ServiceLocatorLazy(private val koinComponent: KoinComponent) : Function0<ImageLoader> {
    override fun invoke(): ImageLoader {
        return if (koinComponent !is KoinScopeComponent) {
            koinComponent.getKoin().scopeRegistry.rootScope
        } else {
            koinComponent.scope
        }.get<ImageLoader>(ImageLoader::class, null, null)
    }
}
