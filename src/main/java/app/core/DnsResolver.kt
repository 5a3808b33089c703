/*
 * Looks up a host name's addresses; DEFAULT_DNS is a shared SystemDns instance.
 */
package app.core

import java.net.InetAddress
import app.core.SystemDns as AwaitHelper

interface DnsResolver {
    fun lookupHosts(hostname: String): List<InetAddress>

    companion object {
        @JvmField
        val DEFAULT_DNS = AwaitHelper()
    }
}
