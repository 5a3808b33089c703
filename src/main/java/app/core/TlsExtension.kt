package app.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Configures TLS extensions (ALPN, session tickets) on the SSL sockets it supports.
 */
interface TlsExtension {
    fun isSupported(): Boolean
    fun isSupportedSocket(socket: SSLSocket): Boolean
    fun getApplicationProtocol(socket: SSLSocket): String?
    fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
