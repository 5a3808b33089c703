package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinSingletonLazy(val component: KoinComponent) : Lambda<ImageLoader2>(0), () -> ImageLoader2 {
    override fun invoke(): ImageLoader2 {
        val component = component
        // Each call resolves ImageLoader2 afresh with no qualifier or parameters; nothing is
        // cached here.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ImageLoader2>()
    }
}
