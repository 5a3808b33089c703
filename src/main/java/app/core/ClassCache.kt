/*
 * Holds a single process-wide ConcurrentHashMap from string keys to MetadataRecord entries, which
 * any thread can read and write.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

public object ClassCache {
    @JvmField
    public val cache = ConcurrentHashMap<String, MetadataRecord>()
}
