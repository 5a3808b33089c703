/*
 * Resolves ImageUrlBuilder on each call from the component's own scope when it has one, and
 * otherwise from the Koin root scope.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/** Lazy [ImageUrlBuilder] resolver. */
class KoinLazyResolver(private val component: KoinComponent) : () -> ImageUrlBuilder {
    override fun invoke(): ImageUrlBuilder =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get()
}
