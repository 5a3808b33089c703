package app.core

import coil.ImageLoader
import org.koin.core.component.KoinComponent

/** Lazy accessor pro [ImageLoader] z Koin scope. */
class ServiceLocator(val scope: KoinComponent) : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        // A ScopeHolder supplies its own scope; anything else uses the Koin root scope.
        val actualScope = when (val s = scope) {
            is ScopeHolder -> s.scope
            else -> s.getKoin().registry.rootScope
        }
        return actualScope.get<ImageLoader>()
    }
}
