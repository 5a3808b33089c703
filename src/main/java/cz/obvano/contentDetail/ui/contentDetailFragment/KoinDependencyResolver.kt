package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ImageUrlBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves ImageUrlBuilder on every invoke, with no qualifier or parameters, so it suits a lazy
 * initializer.
 */
class KoinDependencyResolver(private val koinComponent: KoinComponent) : Function0<ImageUrlBuilder> {
   override fun invoke(): ImageUrlBuilder {
       val component = koinComponent
       // A scoped component resolves from its own scope, any other from the root scope
       val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
       return scope.get(ImageUrlBuilder::class, null, null)
   }
}
