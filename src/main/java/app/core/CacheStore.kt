package app.core

import java.io.IOException

/**
 * A block cache as its tasks see it: the blocks they flush, and where a failed write is reported
 * (CacheFlushTask hands an IOException to onError instead of throwing it).
 */
interface CacheStore {
    val blocks: Blocks

    fun onError(e: IOException)

    /** The cache's blocks; flush writes blockCount blocks from startBlock out, sync forcing them to disk. */
    interface Blocks {
        @Throws(IOException::class)
        fun flush(startBlock: Int, blockCount: Int, sync: Boolean)
    }
}
