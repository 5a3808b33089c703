/*
 * Builds a deferred lookup of the connection's peer certificates as X.509 certificates.
 */
package app.core

import java.security.cert.X509Certificate

internal fun PeerCertificatesProvider(connection: TlsConnection) = {
    connection.peerCertificates!!.certificates.map {
        it as X509Certificate
    }
}
