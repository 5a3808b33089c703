/*
 * Builds the image memory cache from the Koin scope's Android context, capped at a quarter of the
 * app's available memory.
 */
package app.core

import coil.memory.MemoryCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class MemoryCacheProvider(private val scope: Scope) : Function0<MemoryCache> {
    override operator fun invoke(): MemoryCache {
        return MemoryCache.Builder(scope.androidContext())
            .maxSizePercent(0.25)
            .build()
    }
}
