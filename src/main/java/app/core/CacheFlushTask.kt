/*
 * Flushes a range of cache blocks as a background task, handing any IOException to the cache's
 * error handler, and returns -1 when done.
 */
package app.core

import java.io.IOException

/**
 * Task responsible for blocks flushing.
 */
internal class CacheFlushTask(
    name: String,
    private val cache: CacheStore,
    private val startBlock: Int,
    private val blockCount: Int
) : BaseTask(name, true) {
    override fun execute(): Long {
        try {
            cache.blocks.flush(startBlock, blockCount, true)
        } catch (e: IOException) {
            cache.onError(e)
        }
        return -1L
    }
}
