package app.core

import java.security.cert.X509Certificate

interface CertificateResolver {
    /**
     * The result is null when no trusted certificate issued [cert].
     */
    fun resolveCertificate(cert: X509Certificate): X509Certificate?
}
