/*
 * Disk cache adapter that hashes each string key with SHA-256 into a hex name before it reaches
 * the LRU cache, then wraps that cache's editors and snapshots. Each entry holds two files: index
 * 0 is metadata and index 1 is data. An editor's commit yields a fresh snapshot, and a snapshot
 * can be turned back into an editor for the same entry.
 */
package app.core

class DiskCache2(
    maxSize: Long,
    directory: FilePath,
    fileSystem: CacheFileSystem,
    dispatcher: CacheDispatcher,
) : DiskCache {

    override val fileSystem = fileSystem
    val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    override fun openEditor(key: String): Editor? {
        return cache.edit(Utf8Bytes.encodeUtf8(key).digest("SHA-256").hex())?.let(::Editor)
    }

    override fun openSnapshot(key: String): Snapshot? {
        return cache.get(Utf8Bytes.encodeUtf8(key).digest("SHA-256").hex())?.let(::Snapshot)
    }

    class Editor(val editor: DiskLruCache.Editor) {
        fun newMetadataSink(): FilePath = editor.newSink(index = 0)

        fun newDataSink(): FilePath = editor.newSink(index = 1)

        fun abort() = editor.complete(false)

        /**
         * Completes the edit and reads the entry back while holding the cache's lock, so no other
         * edit can run in between; null when the read returns nothing.
         */
        fun commit(): Snapshot? =
            synchronized(editor.diskLruCache) {
                editor.complete(true)
                editor.diskLruCache[editor.entry.key]
            }?.let(::Snapshot)
    }

    class Snapshot(val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {
        override val metadata: FilePath
            get() = snapshot.getSource(index = 0)

        override val data: FilePath
            get() = snapshot.getSource(index = 1)

        override fun close() = snapshot.close()

        /**
         * Releases this read handle before requesting an editor for the same key, both under the
         * cache lock; null when the cache hands back no editor.
         */
        override fun edit(): Editor? =
            synchronized(snapshot.diskLruCache) {
                snapshot.close()
                snapshot.diskLruCache.edit(snapshot.entry.key)
            }?.let(::Editor)
    }
}
