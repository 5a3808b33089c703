package app.core

import coil.ImageLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinSingletonLazy(val component: KoinComponent) : Lambda<ImageLoader>(0), () -> ImageLoader {
    override fun invoke(): ImageLoader {
        val component = component
        // Each call resolves ImageLoader afresh with no qualifier or parameters; nothing is
        // cached here.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ImageLoader>()
    }
}
