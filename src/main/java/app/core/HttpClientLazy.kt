/*
 * Lazily builds one disk cache in the image cache directory and stores it in SharedHolder. It
 * locks on SharedHolder so that concurrent callers share a single instance.
 */
package app.core

class HttpClientLazy(val config: ImageLoaderBuilder) : Function0<Any> {
    override operator fun invoke(): Any = synchronized(SharedHolder) {
        var diskCache = SharedHolder.lazyValue
        if (diskCache == null) {
            diskCache = DiskCacheBuilder().apply {
                directory = StoragePath.fromFile(
                    resolveImageCacheDir(
                        getCacheDirectory(config.context)
                    )
                )
            }.build()
            SharedHolder.lazyValue = diskCache
        }
        diskCache
    }

}
