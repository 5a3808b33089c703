/*
 * Declares a keyed disk cache that hands out editors and snapshots. Its Builder fixes the maximum
 * size once, at build time, from the directory's volume, then passes that size with the directory,
 * file system and dispatcher into s96.
 */
package app.core

import android.os.StatFs
import kotlinx.coroutines.Dispatchers
import java.io.Closeable

interface DiskCache {

    fun openEditor(key: String): s96.a?

    fun openSnapshot(key: String): s96.b?

    val fileSystem: xd2

    class Builder {
        var directory: jk5? = null
        var fileSystem: iu3 = xd2.a_6
        var maxSizePercent = 0.02
        /**
         * These bounds are 10 MiB and 250 MiB.
         */
        var minimumMaxSizeBytes = 10485760L
        var maximumMaxSizeBytes = 262144000L
        var dispatcher: fi1 = Dispatchers.IO

        fun build(): s96 {
            val directory = checkNotNull(directory) { "directory == null" }
            // The size is a share of the directory's volume, kept within the byte bounds.
            val maxSize = if (maxSizePercent > 0.0) {
                try {
                    val file = directory.toFile()
                    file.mkdir()
                    // Example: 0.02 of a 200,000,000-byte volume is 4,000,000 bytes, which is
                    // raised to 10485760. 0.02 of 1,000,000 blocks of 4096 bytes is 81,920,000
                    // bytes, which stays as it is.
                    val stats = StatFs(file.absolutePath)
                    (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong()
                        .coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
                } catch (e: Exception) {
                    // Any exception while preparing the directory or reading its stats falls back
                    // to the lower bound instead of failing build.
                    minimumMaxSizeBytes
                }
            } else {
                // A non-positive percent gives size 0 and skips the bounds.
                0L
            }
            return s96(maxSize, directory, fileSystem, dispatcher)
        }
    }

    interface Snapshot : Closeable {
        val data: jk5

        val metadata: jk5

        fun toEditor(): s96.a?
    }
}
