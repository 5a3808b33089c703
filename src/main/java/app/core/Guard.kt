package app.core

/**
 * A count of loads still running, under [lock]: a loader raises [count] before it starts and
 * calls [release] when done (failed or not); [awaitReady] blocks until the count is back at 0.
 */
class Guard(@JvmField var count: Int) {
    @JvmField
    val lock = Object()

    fun release() {
        synchronized(lock) {
            count = count - 1
            if (count <= 0) (lock as Object).notifyAll()
        }
    }

    fun awaitReady() {
        synchronized(lock) {
            while (count > 0) (lock as Object).wait()
        }
    }
}
