package app.core

import java.security.cert.Certificate

/**
 * Turns the chain a server sent into the chain that ends at a trusted root, for [hostname].
 */
abstract class CertificateChainCleaner {
    abstract fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}
