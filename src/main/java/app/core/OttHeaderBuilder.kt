package app.core

import android.content.Context
import app.core.AppVersion as AppInfo
import java.net.NetworkInterface
import java.util.ArrayList

/**
 * Builds the list of X-OTT request headers from app, device, network, language and user data.
 */
class OttHeaderBuilder(context: Context) {

    /**
     * When the version is null, the X-OTT-App-Version header is left out.
     */
    val appVersion: String? = AppInfo.getVersion(context)
    /**
     * Read once at construction, so a later locale change is not reflected in the headers.
     */
    val language: String = context.resources.configuration.locale.language

    /**
     * Returns the assembled list of headers. Headers whose value is null are left out.
     */
    fun buildHeaders(
        userId: String?,
        accessToken: String?,
        offlineDeviceId: String?,
        userSubProfileId: String?,
    ): ArrayList<Pair<String, String?>> {

        val headers = arrayListOf<Pair<String, String?>>()

        headers.addIfValued("X-OTT-App-Version" to appVersion)
        headers.addIfValued("X-OTT-CDN-Url-Type" to "MOBILE")
        headers.addIfValued("X-OTT-Device-Type" to "ANDROID")
        headers.addIfValued("X-OTT-Device" to offlineDeviceId)
        // Host address of the first non-loopback address of any interface;
        // empty when there is none or the lookup fails.
        val ip = runCatching {
            NetworkInterface.getNetworkInterfaces().toList().firstNotNullOfOrNull { networkInterface ->
                networkInterface.inetAddresses.toList().firstOrNull { inetAddress ->
                    !inetAddress.isLoopbackAddress
                }
            }?.hostAddress
        }.getOrNull() ?: ""
        // The IP falls back to "" rather than null, so this header is always added, possibly with
        // an empty value.
        headers.addIfValued("X-OTT-IP-Addr" to ip)
        headers.addIfValued("X-OTT-Language" to language)
        headers.addIfValued("X-OTT-User" to userId)
        headers.addIfValued("X-OTT-Access-Token" to accessToken)
        headers.addIfValued("X-OTT-User-SubProfile" to userSubProfileId)

        return headers
    }

    /**
     * Only null values are dropped. Empty strings are still added.
     */
    private fun ArrayList<Pair<String, String?>>.addIfValued(pair: Pair<String, String?>) {
        if (pair.second != null) {
            add(pair)
        }
    }
}
