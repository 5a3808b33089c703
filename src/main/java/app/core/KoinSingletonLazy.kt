package app.core

import kotlin.jvm.internal.Lambda

class KoinSingletonLazy(val component: bz3) : Lambda<ImageLoader2>(0), () -> ImageLoader2 {
    override fun invoke(): ImageLoader2 {
        val component = component
        // Each call resolves ImageLoader2 afresh with no qualifier or parameters; nothing is
        // cached here.
        return (if (component is ez3) component.m() else component.getKoin().a.b).a(null, ImageLoader2::class, null) as ImageLoader2
    }
}
