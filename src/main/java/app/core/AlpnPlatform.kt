/*
 * Sets ALPN through the standard SSLSocket parameters: the protocol list is written before the
 * handshake and the agreed protocol is read back afterwards.
 */
package app.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

private class AlpnPlatform : TlsPlatform() {

	override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
		val sslParams = socket.sslParameters
		val strings = TlsPlatform.toProtocolStrings(protocols)
		// The edited parameters take effect only once they are assigned back to the socket on the
		// next line.
		sslParams.applicationProtocols = strings.toTypedArray()
		socket.sslParameters = sslParams
	}

	override fun getSelectedProtocol(socket: SSLSocket): String? {
		return try {
			val protocol = socket.getApplicationProtocol()
			// An empty string counts as "none agreed", like null; a runtime that throws
			// UnsupportedOperationException also yields null.
			if (protocol.isNullOrEmpty())
				null
			else
				protocol
		} catch (_: UnsupportedOperationException) {
			null
		}
	}
	companion object {
		private val alpnSupported = run {
			val sslVersion = System.getProperty("java.specification.version")
			// A version such as "1.8" fails toIntOrNull, so support then depends on whether
			// SSLSocket has getApplicationProtocol.
			val isJavaVersionGreaterOrEqual9 = sslVersion?.toIntOrNull()?.let { it >= 9 } ?: run {
				try {
					SSLSocket::class.java.getMethod("getApplicationProtocol")
					true
				} catch (_: NoSuchMethodException) {
					false
				}
			}
			isJavaVersionGreaterOrEqual9
		}
	}
}
