package app.core

import android.content.Context
import android.os.Parcel
import androidx.media3.common.util.Log
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.DownloaderFactory
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// The media3 parts the offline store (com.evnorix.ottplayer.offline.OfflineStore) builds, under their minified names,
// with the short members it sets and calls handing on to the library.

/** The offline area's media database (media3's StandaloneDatabaseProvider). */
typealias wi1 = StandaloneDatabaseProvider

typealias CustomDatabaseProvider = StandaloneDatabaseProvider

/** Keeps every downloaded span (media3's NoOpCacheEvictor). */
typealias p45 = NoOpCacheEvictor

/** The HTTP source factory; [b] is the user agent. */
class yh1 : DataSource.Factory {
    var b: String? = null

    override fun createDataSource(): DataSource = DefaultHttpDataSource.Factory().setUserAgent(b).createDataSource()

    companion object {
        fun a() = yh1()
    }
}

/** The default (file, asset, http, ...) source factory over an upstream. */
object hh1 {
    fun a(context: Context, upstream: DataSource.Factory): DataSource.Factory = DefaultDataSource.Factory(context, upstream)
}

/** The cache source factory: [a] the cache, [d] the upstream source factory. */
class o90 {
    class b : DataSource.Factory {
        var a: Cache? = null
        var d: DataSource.Factory? = null

        fun factory(): CacheDataSource.Factory =
            CacheDataSource.Factory().setCache(a ?: error("cache not set")).setUpstreamDataSourceFactory(d)

        override fun createDataSource(): DataSource = factory().createDataSource()
    }
}

/** The downloader factory: downloads into the cache source factory's cache on the given executor. */
class ih1(cacheDataSourceFactory: o90.b, executor: Executor) :
    DownloaderFactory by DefaultDownloaderFactory(cacheDataSourceFactory.factory(), executor)

/** A fixed pool of download threads. */
class ThreadPool(threads: Int) : Executor by Executors.newFixedThreadPool(threads)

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

/** media3's log under its minified name (d: an error with its cause). */
object r94 {
    fun d(tag: String, message: String, e: Throwable?) = Log.e(tag, message, e)
}

/** The performance library's file stream wrapper: the stream is read as it is. */
object TrackedFileInputStream {
    object Factory {
        fun wrap(stream: FileInputStream, file: File): FileInputStream = stream
    }
}

/** The performance library's (Sentry's) file output stream wrapper. */
object TrackedFileOutputStream {
    object Factory {
        fun wrap(stream: java.io.FileOutputStream, file: File): java.io.FileOutputStream =
            io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file)
    }
}

/** Fills the parcel with marshalled bytes and rewinds it for reading. */
fun Parcel.setData(bytes: ByteArray) {
    unmarshall(bytes, 0, bytes.size)
    setDataPosition(0)
}
