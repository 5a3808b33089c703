/*
 * Keeps offline media and the list of stored providers under the app's no-backup files directory.
 * The constructor builds a cache over an HTTP source and a download manager with changed
 * requirements and no parallel limit. It also builds a callback that reacts when providers are
 * added to or removed from the collection. That collection loads lazily from an encrypted file on
 * first access; a legacy plain file is migrated first, and all offline content is wiped if
 * decoding fails. postUpdate marshals the list on a dedicated file thread and saves it with a
 * backup-and-restore rotation; finalize shuts down the manager and the cache, and a repeat call is
 * skipped.
 */
package com.evnorix.ottplayer.offline

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import androidx.media3.common.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executors
import app.core.CallbackCollection
import app.core.UserAgentUtils
import app.core.CustomDownloadManager
import app.core.CustomDownloadMonitor
import app.core.DelayedExecutor
import app.core.LogCollector
import app.core.PlaybackListenerSet
import app.core.SingletonHolder
import app.core.ej4
import app.core.if_
import app.core.j27
import app.core.setData
import app.core.wb7
import app.core.xb7
import app.core.y02
import io.sentry.instrumentation.file.SentryFileInputStream

class OfflineStore(
    val context: Context,
) {
    /**
     * noBackupFilesDir is excluded from Android auto backup, so neither the media nor the
     * encrypted provider list is carried to another device.
     */
    val offlineDir = File(context.noBackupFilesDir, "offline")
    /**
     * Legacy plain-parcel provider list; loadProviders moves it into mediaProvidersFile2 and then
     * deletes it.
     */
    val mediaProvidersFile = File(offlineDir, "mediaProviders.dat")
    /**
     * Current provider list, written and read only through openEncryptedFile.
     */
    val mediaProvidersFile2 = File(offlineDir, "mediaProviders2.dat")
    /**
     * Holds the previous mediaProvidersFile2 only while saveProviders writes; on failure it is
     * renamed back.
     */
    val mediaProvidersBackupFile = File(offlineDir, "mediaProviders2.back.dat")
    val thumbnailsDir = File(offlineDir, "thumbnails")
    val coversDir = File(offlineDir, "covers")

    val databaseProvider = StandaloneDatabaseProvider(context)
    val cache: j27

    val cacheDataSourceFactory: CacheDataSource.Factory

    /** Reads the downloaded media from the cache (what a stored provider plays from). */
    val dataSourceFactory: CacheDataSource.Factory get() = cacheDataSourceFactory

    val downloadManager: CustomDownloadManager
    val downloadTracker: CustomDownloadMonitor

    val fileHandler: Handler

    /**
     * External observer that the collection callback notifies of each added or removed provider.
     */
    var providerListener: CallbackCollection.ChangeCallback<StoredMediaProvider>? = null

    val listener: CallbackCollection.ChangeCallback<StoredMediaProvider>

    /**
     * getInstance and get both go through FACTORY, so callers share one store built by
     * StoreConstructor.
     */
    class Factory : SingletonHolder<OfflineStore, Context>(StoreConstructor)

    object StoreConstructor : (Context) -> OfflineStore {
        override fun invoke(context: Context): OfflineStore {
            return OfflineStore(context)
        }
    }

    companion object {
        val FACTORY = Factory()

        fun getInstance(context: Context) = FACTORY.getInstance(context)

        operator fun get(context: Context) = FACTORY.getInstance(context)
        private const val TAG = "DataProvider"

        private fun loadProviders(store: OfflineStore): Array<StoredMediaProvider> {
            // Move the legacy file into the encrypted storage.
            if (store.mediaProvidersFile.exists()) {
                val file = store.mediaProvidersFile
                // The bytes are saved unchanged into the encrypted file, so the legacy file must
                // already hold the parcel format read below.
                store.saveProviders(SentryFileInputStream.Factory.create(FileInputStream(file), file).use { it.readBytes() })
                // The legacy file is deleted only if the encrypted file now exists, so a failed
                // save leaves it in place and the migration is retried on the next load.
                if (store.mediaProvidersFile2.exists()) store.mediaProvidersFile.delete()
            }

            return (if (store.mediaProvidersFile2.exists()) {
                val encryptedFile = store.openEncryptedFile(store.mediaProvidersFile2)
                try {
                    val stream = encryptedFile.a()
                    val encryptedData = stream.use { it.readBytes() }

                    val parcel = Parcel.obtain()
                    parcel.setData(encryptedData)
                    // From API 33 the typed overload checks each element's class; older releases
                    // return Parcelable elements that are cast one by one.
                    val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        parcel.readParcelableArray(
                            StoredMediaProvider::class.java.classLoader,
                            StoredMediaProvider::class.java
                        )
                    } else {
                        parcel.readParcelableArray(StoredMediaProvider::class.java.classLoader)
                            ?.map { it as StoredMediaProvider }
                            ?.toTypedArray()
                    }
                    parcel.recycle()

                    @Suppress("UNCHECKED_CAST")
                    array as Array<StoredMediaProvider>?
                } catch (e: Exception) {
                    // Any failure to decrypt or unparcel is treated as corrupt storage: downloads,
                    // cached media and images are all dropped, and the store starts empty.
                    store.downloadManager.removeAllDownloads()
                    LogCollector.logError(
                        TAG,
                        "loadMediaProviders() - Broken offline content. Clear stored content.",
                        e
                    )
                    store.offlineDir.deleteRecursively()
                    null
                }
            } else null)
                ?: emptyArray()
        }
    }

    init {
        val database = StandaloneDatabaseProvider(context)
        // This local HTTP factory shadows the dataSourceFactory property inside init, and it is
        // what the upstream source and the download monitor receive.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setUserAgent(UserAgentUtils.getUserAgent(context))

        cache = j27(
            File(offlineDir, "media"),
            NoOpCacheEvictor(),
            database
        )

        val upstreamFactory = DefaultDataSource.Factory(context, dataSourceFactory)

        cacheDataSourceFactory = CacheDataSource.Factory()

        cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory)
        cacheDataSourceFactory.setCache(cache)

        val downloadIndex = DefaultDownloadIndex(database)

        downloadManager = CustomDownloadManager(
            context,
            downloadIndex,
            DefaultDownloaderFactory(cacheDataSourceFactory, Executors.newFixedThreadPool(3))
        )

        // Replace the requirements watcher when the requirements change.
        val requirements = Requirements(17)
        // watcher.start() returns the requirements not met right now, and these are passed to the
        // manager at once rather than waiting for the next change callback.
        if (requirements != downloadManager.requirementsWatcher.requirements) {
            downloadManager.requirementsWatcher.stop()
            val watcher = RequirementsWatcher(downloadManager.context, downloadManager.requirementsListener, requirements)
            downloadManager.requirementsWatcher = watcher
            val notMetRequirements = watcher.start()
            downloadManager.onRequirementsStateChanged(downloadManager.requirementsWatcher, notMetRequirements)
        }

        // Lift the limit on parallel downloads.
        if (downloadManager.maxParallelDownloads != Int.MAX_VALUE) {
            downloadManager.maxParallelDownloads = Int.MAX_VALUE
            // The pending-message count is raised before the message is posted, so it includes the
            // message queued to internalHandler.
            downloadManager.pendingMessages = downloadManager.pendingMessages + 1
            downloadManager.internalHandler.obtainMessage(4, Int.MAX_VALUE, 0).sendToTarget()
        }

        // The monitor gets the plain HTTP factory, not the cache-backed one.
        downloadTracker = CustomDownloadMonitor(dataSourceFactory)

        // One dedicated looper thread runs every postUpdate write, so saves of the provider file
        // never overlap.
        fileHandler = Handler(
            HandlerThread("FileThread").run {
                this.start()
                looper
            }
        )

        listener =
            object : CallbackCollection.ChangeCallback<StoredMediaProvider> {
                override fun onAdded(element: StoredMediaProvider) {
                    // A removed provider is marked in onRemoved, so adding the same object back
                    // fails here instead of saving a provider whose files were deleted.
                    if (element.removed) {
                        throw IllegalStateException(
                            "StoredMediaProvider can not be removed and added again."
                        )
                    }
                    // Saving runs off the caller's thread; the task writes the cover and
                    // thumbnails, then calls postUpdate.
                    DelayedExecutor.execute("StoredMediaProviders::onAdded", ProviderSaveTask(this@OfflineStore, element))
                }

                override fun onRemoved(element: StoredMediaProvider) {
                    // The external listener hears of the removal before the provider is marked
                    // removed and its files are deleted.
                    providerListener?.onRemoved(element)
                    element.removed = true
                    DelayedExecutor.execute("StoredMediaProviders::onRemoved", ProviderDeleteTask(this@OfflineStore, element))
                }
            }
    }

    /**
     * The first call to getMediaProviders triggers loadProviders, which may migrate, decrypt or
     * wipe files; that can happen on whichever thread asks first, including the file thread.
     */
    private val mediaProviders by lazy {
        CallbackCollection(
            PlaybackListenerSet(loadProviders(this).toMutableList()),
            listener
        )
    }

    fun getCoverFile(provider: StoredMediaProvider): File {
        // For an id "abc" this is covers/abc.webp; ProviderDeleteTask deletes the same path.
        return File(coversDir, buildString { append(provider.getMediaInfo().id).append(".webp") })
    }

    fun getMediaProviders(): MutableCollection<StoredMediaProvider> {
        return mediaProviders
    }

    /**
     * Each call builds the master key, the keyset manager and the streaming cipher from scratch;
     * the two synchronized blocks serialise building the keyset manager and reading its keyset
     * handle.
     */
    fun openEncryptedFile(file: File): y02 {
        val masterKeyBuilder = ej4.b(context)
        masterKeyBuilder.b(1)
        val masterKey = masterKeyBuilder.a()

        val scheme = y02.d.AES256_GCM_HKDF_4KB
        val fileBuilder = y02.a(context, file, masterKey, scheme)
        xb7.a()

        // The keyset is stored in shared preferences and protected by the master key.
        val keysetManagerBuilder = if_.a()
        keysetManagerBuilder.f = scheme.a()
        keysetManagerBuilder.h(
            fileBuilder.b,
            "__androidx_security_crypto_encrypted_file_keyset__",
            "__androidx_security_crypto_encrypted_file_pref__"
        )
        keysetManagerBuilder.g("android-keystore://" + fileBuilder.c)
        val keysetManager = synchronized(y02.a.d) {
            keysetManagerBuilder.a()
        }
        val keysetHandle = synchronized(keysetManager) {
            keysetManager.b.c()
        }
        val streamingAead = keysetHandle.b(wb7::class.java)
        return y02(fileBuilder.a, streamingAead)
    }

    fun listThumbnails(provider: StoredMediaProvider): Array<File> {
        // The id is matched literally from the start, followed by a numeric part, so "abc.12.webp"
        // matches for id "abc" while "abcd.12.webp" does not.
        val regex = Regex(
            buildString {
                append('^')
                append(provider.getMediaInfo().id)
                append("\\.[0-9]+.webp")
            }
        )

        // listFiles returns null when the thumbnails directory is missing, and this gives an empty
        // array instead.
        return this.thumbnailsDir.listFiles { file ->
            regex.matches(file.name)
        } ?: emptyArray()
    }

    fun postUpdate() {
        // On the file thread: the stored providers, parcelled as loadProviders reads them, go to the encrypted file.
        fileHandler.post {
            // The list is read when the posted task runs, not when postUpdate is called, so
            // several quick changes may all be written by the last save.
            val parcel = Parcel.obtain()
            parcel.writeParcelableArray(getMediaProviders().toTypedArray(), 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            saveProviders(bytes)
        }
    }

    fun finalize() {
        val manager = downloadManager
        // A second call finds internalHandler released and skips the whole shutdown.
        synchronized(manager.internalHandler) {
            if (!manager.internalHandler.released) {
                manager.internalHandler.sendEmptyMessage(12)
                var wasInterrupted = false
                // The loop waits again after spurious wakeups and interrupts until released is
                // set; an interrupt is remembered and restored on the thread afterwards.
                while (!manager.internalHandler.released) {
                    try {
                        (manager.internalHandler as java.lang.Object).wait()
                    } catch (e: InterruptedException) {
                        wasInterrupted = true
                    }
                }
                if (wasInterrupted) {
                    Thread.currentThread().interrupt()
                }
                // The manager's fields are reset to their empty state after the internal thread
                // reports it is released.
                manager.mainHandler.removeCallbacksAndMessages(null)
                manager.requirementsWatcher.stop()
                manager.downloads = Collections.emptyList()
                manager.pendingMessages = 0
                manager.activeTaskCount = 0
                manager.notMetRequirements = 0
                manager.initialized = false
            }
        }

        val cache = this.cache
        synchronized(cache) {
            // The finally block sets j even if storing fails, so the cache is closed only once and
            // later calls skip this block.
            if (!cache.j) {
                cache.e.clear()
                cache.r()
                try {
                    cache.c.g()
                } catch (e: IOException) {
                    Log.e("SimpleCache", "Storing index file failed", e)
                } finally {
                    j27.t(cache.a)
                    cache.j = true
                }
            }
        }
    }

    fun saveProviders(p1: ByteArray) {
        try {
            // Rotation: the old backup is dropped and the current file becomes the backup before
            // the new one is written. If no current file exists, renameTo fails and nothing is
            // backed up.
            mediaProvidersBackupFile.delete()
            mediaProvidersFile2.renameTo(mediaProvidersBackupFile)
            val stream = openEncryptedFile(mediaProvidersFile2).b()
            stream.use {
                it.write(p1)
                it.flush()
            }
            // The backup is removed only after the encrypted stream has been written and closed
            // without error.
            mediaProvidersBackupFile.delete()
        } catch (e: Exception) {
            LogCollector.logError(TAG, "saveMediaProviders()", e)
            // A partly written file is discarded, and the previous version comes back from the
            // backup if one was made.
            mediaProvidersFile2.delete()
            mediaProvidersBackupFile.renameTo(mediaProvidersFile2)
        }
    }
}
