package app.core

import android.content.Context
import coil.memory.MemoryCache

/** A service class that launches image requests. */
interface ImageLoader2 {

    /** The components used to execute image requests. */
    val components: ComponentRegistry


    /**
     * Enqueue an [ImageRequest] to be executed asynchronously.
     */
    fun enqueue(request: ImageRequest): RequestDisposable

    /**
     * Execute an [ImageRequest], suspending the current coroutine until the request completes.
     */
    suspend fun execute(request: ImageRequest): DrawableSource

    /** Create a new [ImageLoaderBuilder] that copies this loader's configuration. */
    fun newBuilder(): ImageLoaderBuilder

    /** The memory cache of this image loader. */
    val memoryCache: MemoryCache

    /**
     * Any factory left unset falls back to a default in build().
     */
    class ImageLoaderBuilder {
        private val context: Context
        private var dispatcher: DefaultOptions
        private var callFactory: Lazy<Call.Factory>?
        private var memoryCacheFactory: Lazy<MemoryCache>?
        private var diskCacheFactory: Lazy<DiskCache>?
        private var eventListenerFactory: EventListener.Factory?
        private var componentRegistry: ComponentRegistry?
        private var options: RequestConfig

        constructor(context: Context) {
            // Only the application context is kept, so neither builder nor loader holds a
            // shorter-lived context.
            this.context = context.applicationContext
            dispatcher = DEFAULT_OPTIONS
            memoryCacheFactory = null
            diskCacheFactory = null
            callFactory = null
            eventListenerFactory = null
            componentRegistry = null
            options = RequestConfig()
        }

        /** Create a new builder that copies [loader]'s configuration. */
        constructor(loader: RealImageLoader) {
            // The copy assigns the loader's own references, so unused lazy caches and the client
            // are shared rather than rebuilt.
            context = loader.context.applicationContext
            dispatcher = loader.dispatcher
            callFactory = loader.callFactory
            memoryCacheFactory = loader.memoryCacheFactory
            diskCacheFactory = loader.diskCacheFactory
            eventListenerFactory = loader.eventListenerFactory
            componentRegistry = loader.componentRegistry
            options = loader.options
        }

        /** Create a new [RealImageLoader] based on this builder's parameters. */
        fun build(): RealImageLoader = RealImageLoader(
            context = context,
            dispatcher = dispatcher,
            memoryCacheFactory = memoryCacheFactory ?: lazy {
                // Defaults are lazy, so each cache or client is created only on first use. The
                // memory cache gets a 0.25 share of the size computed for this context, with weak
                // references enabled.
                MemoryCache.Builder(context)
                    .maxSizePercent(context, 0.25 )
                    .weakReferencesEnabled(true)
                    .build()
            },
            diskCacheFactory = diskCacheFactory ?: lazy {
                DiskCache.Builder(context)
                    .build()
            },
            callFactory = callFactory ?: lazy { OkHttpClient() },
            eventListenerFactory = eventListenerFactory ?: EventListener.Factory.NONE,
            componentRegistry = componentRegistry ?: ComponentRegistry(),
            options = options,
            null)

    }
}
