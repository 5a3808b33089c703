/*
 * Performs one eviction pass over the pool: it counts connections in use and idle, finds the
 * connection idle longest, and then either evicts it or returns the wait until the next pass. Each
 * connection is read and removed under its own lock.
 */
package app.core

class ConnectionCleanupTask(
    private val pool: ConnectionPool,
    name: String
) : Task(name, true) {
    // Returns the delay in nanoseconds until the next run, or -1 when no further run is needed.
    override fun runOnce(): Long {
        val pool = pool
        val nowNs = System.nanoTime()

        // MIN_VALUE lets the first idle connection win the comparison, so longestIdleConnection is
        // set whenever any connection is idle.
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null

        var inUseConnectionCount = 0
        var idleConnectionCount = 0

        for (connection in pool.connections) {
            synchronized(connection) {
                if (pool.allocationCount(connection, nowNs) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++

                    val idleDurationNs = nowNs - connection.idleAtNs
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }
        }

        return when {
            // More idle connections than maxIdleConnections means at least one is idle, so the !!
            // below holds.
            longestIdleDurationNs >= pool.keepAliveNs || idleConnectionCount > pool.maxIdleConnections -> {
                val connection = longestIdleConnection!!

                synchronized(connection) {
                    if (connection.calls.isNotEmpty()) return 0L
                    // This fails if idleAtNs changed since the scan, and returning 0 asks for an
                    // immediate rescan.
                    if (connection.idleAtNs + longestIdleDurationNs != nowNs) return 0L
                    connection.noNewExchanges = true
                    pool.connections.remove(connection)
                }

                closeQuietly(connection.socket!!)

                if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                0L
            }
            idleConnectionCount > 0 -> {
                // Example: with keepAliveNs at 300 s and the longest idle at 120 s, the next pass
                // runs in 180 s.
                pool.keepAliveNs - longestIdleDurationNs
            }
            inUseConnectionCount > 0 -> {
                pool.keepAliveNs
            }
            else -> {
                -1
            }
        }
    }
}
