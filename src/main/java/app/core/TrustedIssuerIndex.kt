/*
 * Indexes CA certificates by subject name, so a certificate's issuer can be found by name and then
 * confirmed by its signature.
 */
package app.core

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class TrustedIssuerIndex(vararg caCerts: X509Certificate) : CertificateResolver {
    val issuerCertificates: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            // CAs that share a subject name go into one set in insertion order, so the lookup
            // tries them in the order they were given.
            map.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
        }
        issuerCertificates = map
    }

    // Picks the first CA with the certificate's issuer name whose public key verifies its signature.
    override fun resolveCertificate(certificate: X509Certificate): X509Certificate? =
        issuerCertificates[certificate.issuerX500Principal]?.firstOrNull { caCert ->
            try {
                // verify throws on a key or signature mismatch. The catch turns any Exception into
                // false, so the search moves on to the next CA, and null comes back if none
                // matches.
                certificate.verify(caCert.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }

    override fun equals(other: Any?) =
        other === this || (other is TrustedIssuerIndex && other.issuerCertificates == this.issuerCertificates)

    override fun hashCode() = issuerCertificates.hashCode()
}
