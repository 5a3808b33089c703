package app.core

import java.net.InetAddress

/** Looks host names up with the system resolver (InetAddress). */
class SystemDns : DnsResolver {
    override fun lookupHosts(hostname: String): List<InetAddress> = InetAddress.getAllByName(hostname).toList()
}
