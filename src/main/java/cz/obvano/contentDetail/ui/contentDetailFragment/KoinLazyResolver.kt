package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ResponsiveSizes
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves ResponsiveSizes on every invoke, with no qualifier or parameters, so it suits a lazy
 * initializer.
 */
class KoinLazyResolver(private val koinComponent: KoinComponent) : Function0<ResponsiveSizes> {
    override fun invoke(): ResponsiveSizes {
        val component = koinComponent
        // A scoped component resolves from its own scope, any other from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ResponsiveSizes::class, null, null)
    }
}
