package app.core

import java.security.cert.X509Certificate

interface CertificateResolver {
    /**
     * Both the certificate passed in and the result may be null.
     */
    fun resolveCertificate(cert: X509Certificate?): X509Certificate?
}
