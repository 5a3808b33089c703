/*
 * Collects four results for playback: player data, product data, next-to-play products and app
 * config, each delivered through its own callback. Every callback stores its value in a field and
 * then signals the shared load state, so each completed request counts once toward it, whether it
 * succeeded or failed. Failures of the first three requests go into one shared error field. A
 * failed config load leaves appConfig null and still signals.
 */
package app.core

import com.evnorix.ottplayer.cra.model.AppConfig
import com.evnorix.ottplayer.cra.model.Metadata
import com.evnorix.ottplayer.cra.model.NextToPlayProductsResult
import com.evnorix.ottplayer.cra.model.ProductData
import com.evnorix.ottplayer.cra.model.ProductPlayerData

internal class ProductPlayerLoader(playerApi: PlayerApi) {

    /**
     * The outcome of a load, which is the metadata on success or the exception on failure.
     */
    sealed class LoadResult {
        data class Success(val metadata: Metadata) : LoadResult()
        data class Failed(val e: Exception) : LoadResult()
    }

    private var playerData: ProductPlayerData? = null
    private var productData: ProductData? = null
    private var nextToPlayProducts: NextToPlayProductsResult? = null
    private var appConfig: AppConfig? = null
    /**
     * Three callbacks share this field, so when several of them fail, the last one to report wins.
     */
    private var error: Exception? = null
    private val loadState = LoadSignal(0)

    private val playerCallback = object : FlowCallback<ProductPlayerData> {
        override fun onSuccess(value: ProductPlayerData) {
            playerData = value
            loadState.signal()
        }

        override fun onError(e: Exception) {
            error = e
            loadState.signal()
        }
    }

    private val productCallback = object : FlowCallback<ProductData> {
        override fun onSuccess(value: ProductData) {
            productData = value
            loadState.signal()
        }

        override fun onError(e: Exception) {
            error = e
            loadState.signal()
        }
    }

    private val nextToPlayCallback = object : FlowCallback<NextToPlayProductsResult> {
        override fun onSuccess(value: NextToPlayProductsResult) {
            nextToPlayProducts = value
            loadState.signal()
        }

        override fun onError(e: Exception) {
            error = e
            loadState.signal()
        }
    }

    // A failed config load is not treated as an error.
    private val configCallback = object : FlowCallback<AppConfig> {
        override fun onSuccess(value: AppConfig) {
            appConfig = value
            loadState.signal()
        }

        override fun onError(e: Exception) {
            loadState.signal()
        }
    }
}
