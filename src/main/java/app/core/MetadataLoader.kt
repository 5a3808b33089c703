package app.core

import com.evnorix.ottplayer.cra.model.AppConfig
import com.evnorix.ottplayer.cra.model.Metadata
import com.evnorix.ottplayer.cra.model.NextToPlayProductsResult
import com.evnorix.ottplayer.cra.model.ProductData
import com.evnorix.ottplayer.cra.model.ProductPlayerData

/**
 * Gathers the four answers a CRa provider loads at once (play data, product detail, next products,
 * app config). Each callback stores its answer and counts the latch down; a failed play data or
 * detail request is the load's error, while the next products and the app config may fail.
 */
class MetadataLoader(val httpHandler: HttpHandler) {
    @Volatile var playerData: ProductPlayerData? = null
    @Volatile var productData: ProductData? = null
    @Volatile var nextToPlay: NextToPlayProductsResult? = null
    @Volatile var appConfig: AppConfig? = null
    @Volatile var error: Exception? = null
    val latch = Latch()

    val playerDataCallback = callback<ProductPlayerData>(true) { playerData = it }
    val productDataCallback = callback<ProductData>(true) { productData = it }
    val nextToPlayCallback = callback<NextToPlayProductsResult>(false) { nextToPlay = it }
    val appConfigCallback = callback<AppConfig>(false) { appConfig = it }

    private fun <T> callback(required: Boolean, store: (T) -> kotlin.Unit) = object : FlowCallback<T> {
        override fun onSuccess(value: T) {
            store(value)
            latch.countDown()
        }

        override fun onError(e: Exception) {
            if (required && error == null) error = e
            latch.countDown()
        }
    }

    /** Waits for [pending] answers. */
    class Latch {
        val lock = Object()
        var pending = 0

        fun signalIfDone() {
            if (pending <= 0) lock.notifyAll()
        }

        fun countDown() = synchronized(lock) {
            pending--
            signalIfDone()
        }

        fun await() = synchronized(lock) {
            while (pending > 0) lock.wait()
        }
    }

    sealed class Result {
        class Success(val metadata: Metadata) : Result()
        class Failure(val error: Exception) : Result()
    }
}
