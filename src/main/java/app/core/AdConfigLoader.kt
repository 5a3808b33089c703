/*
 * Fetches the app configuration from a fixed base URL and copies its ad proxy URL into adProxy. It
 * then releases adProxy.guard; after an IOException it still releases it, and the previous URL
 * stays in place.
 */
package app.core

import com.evnorix.ottplayer.cra.CRaAdProxy
import java.io.IOException

/**
 * Loads CRaAdProxy config.
 */
internal class AdConfigLoader(private val configClient: PlayerApi, private val adProxy: CRaAdProxy) :
    (Thread) -> Unit {

    private val baseUrl = "https://api.backend.example/api/v1/"

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Thread) {
        try {
            val appConfig = configClient.fetchAppConfig(baseUrl)
            adProxy.adProxyUrl = appConfig.adProxyUrl
        } catch (e: IOException) {}
        adProxy.guard.release()
    }
}
