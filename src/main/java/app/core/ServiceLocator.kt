package app.core

import coil.ImageLoader
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

/** Lazy accessor pro [ImageLoader] z Koin scope. */
class ServiceLocator(val scope: KoinComponent) : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        // A KoinScopeComponent supplies its own scope; anything else uses the Koin root scope.
        val actualScope = when (val s = scope) {
            is KoinScopeComponent -> s.scope
            else -> s.getKoin().registry.rootScope
        }
        return actualScope.get<ImageLoader>()
    }
}
