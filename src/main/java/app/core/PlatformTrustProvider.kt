/*
 * Configures TLS on Android by handing each socket to the first socket adapter that both supports
 * the runtime and matches that socket. The adapter list is built once, at construction.
 * Certificate chain cleaning uses the platform trust manager extensions when they accept the
 * manager. Cleartext permission is decided by Android's network security policy.
 */
package app.core

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class PlatformTrustProvider : TlsPlatform() {
    /**
     * The API 29 adapter is added only on Android at SDK 29 or above. Adapters whose isSupported
     * is false are dropped, and the listed order is kept, so find prefers earlier entries.
     */
    private val providers = listOfNotNull(
        if (TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29) Api29SocketAdapter() else null,
        LazySocketAdapter(AndroidSslSocketAdapter.playProviderFactory),
        LazySocketAdapter(ConscryptSslSocketAdapter.factory),
        LazySocketAdapter(BouncyCastleSslSocketAdapter.factory),
    ).filter { it.isSupported() }

    public companion object {
        @JvmField
        val supportsApi29 = TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }

    /**
     * If X509TrustManagerExtensions rejects the manager with IllegalArgumentException, this falls
     * back to a BasicChainCleaner built from the manager's trust root index.
     */
    override fun buildCertificateChainCleaner(manager: X509TrustManager): ChainCleaner {
        val extensions = try {
            X509TrustManagerExtensions(manager)
        } catch (e: IllegalArgumentException) {
            null
        }

        return if (extensions != null) {
            PlatformChainCleaner(manager, extensions)
        } else {
            BasicChainCleaner(buildTrustRootIndex(manager))
        }
    }

    override fun configureTlsSocket(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<TransportProtocol>,
    ) {
        // When no adapter matches the socket, it is left unconfigured, and selectProtocol then
        // returns null.
        providers.find { it.matchesSocket(socket) }?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun selectProtocol(socket: SSLSocket): String? =
        providers.find { it.matchesSocket(socket) }?.getSelectedProtocol(socket)

    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
}
