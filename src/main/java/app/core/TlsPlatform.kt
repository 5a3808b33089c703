package app.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

/**
 * Platform TLS support: sets the ALPN protocols on a socket and reads back the one negotiated.
 */
open class TlsPlatform {
    open fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    }

    open fun getSelectedProtocol(socket: SSLSocket): String? = null

    companion object {
        /**
         * ALPN names of the protocols, without HTTP/1.0, which ALPN does not name.
         */
        @JvmStatic
        fun toProtocolStrings(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)

        @JvmStatic
        fun isAndroid(): Boolean = Platform.isAndroid
    }
}
