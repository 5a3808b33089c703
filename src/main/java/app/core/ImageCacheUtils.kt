/*
 * Resolves where the image_cache folder lies relative to a parent directory. It first measures the
 * root prefix of the folder's path, such as a leading separator, a double-separator network prefix
 * or a drive prefix ending in a colon. A path with a root is returned as is, and a relative one is
 * joined onto the parent.
 */
package app.core

import java.io.File

object ImageCacheUtils {

    fun resolveImageCacheDir(path: File): File {
        val cacheDir = File("image_cache")
        val cacheDirString = cacheDir.path
        // For "image_cache" there is no separator and no colon, so the prefix length is 0 and the
        // parent branch is always taken.
        val separatorIndex =
            if (cacheDirString.indexOf(File.separatorChar) == 0) {
                if (cacheDirString.length > 1 &&
                    cacheDirString[1] == File.separatorChar
                ) {
                    val doubleSeparatorIndex = cacheDirString.indexOf(File.separatorChar, 2)
                    if (doubleSeparatorIndex >= 0) {
                        cacheDirString.indexOf(File.separatorChar, doubleSeparatorIndex + 1)
                            .takeIf { it >= 0 }?.plus(1) ?: cacheDirString.length
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                val i = cacheDirString.indexOf(File.separatorChar)
                // With a backslash separator, "C:\x" gives prefix length 3, ending just after the
                // separator.
                if (i > 0 && cacheDirString[i - 1] == ':') {
                    i + 1
                } else if (i == -1 && ':' in cacheDirString) {
                    cacheDirString.length
                } else {
                    0
                }
            }
        return if (separatorIndex > 0) {
            cacheDir
        } else {
            val parentPath = path.toString()
            // A parent not ending in a separator gets one inserted: "cache" gives "cache/image_cache". An
            // empty parent yields plain "image_cache", and "/data/" gives "/data/image_cache".
            if (parentPath.isNotEmpty() && !parentPath.endsWith(File.separatorChar)) {
                File("$parentPath${File.separatorChar}$cacheDir")
            } else {
                File(parentPath + cacheDir)
            }
        }
    }
}
