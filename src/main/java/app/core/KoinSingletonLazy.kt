package app.core

import coil.ImageLoader
import kotlin.jvm.internal.Lambda

class KoinSingletonLazy(val component: bz3) : Lambda<ImageLoader>(0), () -> ImageLoader {
    override fun invoke(): ImageLoader {
        val component = component
        // Each call resolves ImageLoader afresh with no qualifier or parameters; nothing is
        // cached here.
        return (if (component is ez3) component.m() else component.getKoin().a.b).a(null, ImageLoader::class, null) as ImageLoader
    }
}
