/*
 * Configures TLS sockets on Android API 29 and newer through the platform SSLSockets API.
 * configureTls turns on session tickets and writes ALPN names built from the given protocols into
 * the socket's parameters. After the handshake, getApplicationProtocol reads the negotiated
 * protocol back. isSupported limits the adapter to Android at SDK 29 or higher.
 */
package app.core

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
internal class Api29SocketAdapter : TlsExtension {
    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    override fun isSupportedSocket(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getApplicationProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol

        // An empty protocol is reported as null
        return protocol?.takeIf { it != "" }
    }

    @SuppressLint("NewApi")
    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            // The parameters object is edited and then set back on the socket below; the ALPN list
            // only takes effect through that setter.
            val sslParameters = socket.sslParameters
            val cn = Platform.alpnProtocolNames(protocols)
            sslParameters.applicationProtocols = cn.toTypedArray<String>()

            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform calls is rethrown as IOException, so
            // callers handle it like other connection failures.
            throw IOException("Android internal error", e)
        }
    }
}
