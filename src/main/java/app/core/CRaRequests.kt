package app.core

import com.evnorix.ottplayer.cra.model.AppConfig
import com.evnorix.ottplayer.cra.model.ProductPlayerData

/** The player REST client and its headers under the CRa provider's names. */
typealias HttpHandler = PlayerApi
typealias NetworkClient = OttHeaderBuilder
typealias TokenService = TokenRefresher
internal typealias HeartBeatPingThreads = TokenRefreshManager

/** The CRa provider's requests: the product's detail, the next products, the session-key play data. */
typealias ProductDataRequest = ProductDetailFetcher
typealias NextToPlayRequest = NextToPlayProductsFetcher
internal typealias SessionPlayerDataRequest = ProductPlayerFetcher

/** The product's play data with the user's headers (user, access token, device, sub-profile). */
class PlayerDataRequest(
    val api: PlayerApi,
    val endpoint: String,
    val userId: String?,
    val accessToken: String?,
    val deviceId: String?,
    val subProfileId: String?,
    val productId: String,
) : () -> ProductPlayerData {
    override fun invoke() = api.fetchProductPlayerData(endpoint, userId, accessToken, deviceId, subProfileId, productId)
}

/** The app's player configuration (Mux, Nielsen, ad proxy). */
class AppConfigRequest(val api: PlayerApi, val endpoint: String) : () -> AppConfig {
    override fun invoke() = api.fetchAppConfig(endpoint)
}

/** Runs requests on the loader thread and hands each result or failure to its callback. */
object Requests {
    fun <T> enqueue(callback: FlowCallback<T>, request: () -> T) {
        DelayedExecutor.execute("Requests") {
            val result = try {
                request()
            } catch (e: Exception) {
                callback.onError(e)
                return@execute
            }
            callback.onSuccess(result)
        }
    }
}
