/*
 * Supplies an ImageUrlBuilder from Koin, taking it from the component's own scope when it has one
 * and from the root scope otherwise.
 */
package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class DependencyLookup(
    val scope: KoinComponent,
) : () -> ImageUrlBuilder {
    override fun invoke(): ImageUrlBuilder {
        val koin = when (scope) {
            is KoinScopeComponent -> scope.getScope()
            else -> scope.getKoin().scopeRegistry.rootScope
        }
        return koin.get(null, ImageUrlBuilder::class, null)
    }
}
