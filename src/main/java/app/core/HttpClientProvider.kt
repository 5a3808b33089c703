/*
 * Koin definition lambda that builds the Coil ImageLoader. It uses a 100 ms crossfade, enables
 * disk and network caching, turns the memory cache policy off, adds video frame decoding, and
 * takes its memory and disk caches from providers given this scope.
 */
package app.core

import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.request.CachePolicy
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HttpClientProvider: Scope.(ParametersHolder) -> ImageLoader = {
    ImageLoader.Builder(androidContext())
        .crossfade(100)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .components { add(VideoFrameDecoder.Factory()) }
        .memoryCache(MemoryCacheProvider(this))
        .diskCache(DiskCacheProvider(this))
        .build()
}
