package app.core

import android.os.Parcel
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

// The media cache the offline store (com.evnorix.ottplayer.offline.OfflineStore) builds, under its minified name,
// with the short members the store's release sets and calls handing on to the library.

/**
 * The media cache (media3's SimpleCache in [a]'s folder). The store releases it by hand: while [j] is false it
 * clears [e], calls [r] and stores the index through [c]'s g(), which releases the library's cache; then marks [j].
 */
class j27(val a: File, evictor: CacheEvictor, databaseProvider: DatabaseProvider) :
    Cache by SimpleCache(a, evictor, databaseProvider) {
    private val simpleCache get() = this as Cache

    @Volatile
    var j = false

    val e = HashMap<String, Any>()

    fun r() {}

    val c = Index()

    inner class Index {
        fun g() = simpleCache.release()
    }

    companion object {
        /** The folder lock goes with the library's release. */
        fun t(folder: File) {}
    }
}

/** Fills the parcel with marshalled bytes and rewinds it for reading. */
fun Parcel.setData(bytes: ByteArray) {
    unmarshall(bytes, 0, bytes.size)
    setDataPosition(0)
}
