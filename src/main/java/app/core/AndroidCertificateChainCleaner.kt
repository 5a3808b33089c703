/*
 * Validates a server certificate chain with the platform's X509TrustManagerExtensions for the
 * given hostname and returns the chain it builds. Any CertificateException is rethrown as
 * SSLPeerUnverifiedException with the original as its cause. Two cleaners are equal when they wrap
 * the same trust manager instance.
 */
package app.core

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always passed as "RSA", whatever key algorithm the chain uses.
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception
        }
    }

    override fun equals(other: Any?) = other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager

    /**
     * Uses the identity hash so it agrees with the reference comparison in equals.
     */
    override fun hashCode(): Int = System.identityHashCode(this.trustManager)
}
