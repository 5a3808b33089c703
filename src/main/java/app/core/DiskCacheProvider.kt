package app.core

import coil.disk.DiskCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class DiskCacheProvider(private val scope: Scope) : Function0<DiskCache> {
    override operator fun invoke(): DiskCache {
        // Images are kept in the app's cache folder, in at most 2% of the disk (Coil's default share).
        return DiskCache.Builder()
            .directory(scope.androidContext().cacheDir.resolve("image_cache"))
            .maxSizePercent(0.02)
            .build()
    }
}
