package app.core

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloaderFactory
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher

/**
 * The offline store's download manager: media3's DownloadManager with the members the store, the download service
 * and the tracker use. The store drives it as the library does inside: it swaps the requirements watcher, raises the
 * parallel-download limit by message 4 and releases the manager by message 12 on the manager's own thread, waiting
 * for [InternalHandler.released].
 */
class CustomDownloadManager(
    context: Context,
    downloadIndex: WritableDownloadIndex,
    downloaderFactory: DownloaderFactory
) {
    val context: Context = context.applicationContext
    val manager = DownloadManager(this.context, downloadIndex, downloaderFactory)

    /** The listeners as a set: adding or removing one hands it to the manager. */
    val listeners: MutableSet<DownloadManager.Listener> = object : AbstractMutableSet<DownloadManager.Listener>() {
        private val added = LinkedHashSet<DownloadManager.Listener>()
        override val size get() = added.size
        override fun iterator() = added.iterator()
        override fun add(element: DownloadManager.Listener): Boolean {
            if (!added.add(element)) return false
            manager.addListener(element)
            return true
        }
        override fun remove(element: DownloadManager.Listener): Boolean {
            val found = added.firstOrNull { it == element } ?: return false
            added.remove(found)
            manager.removeListener(found)
            return true
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val internalHandler = InternalHandler()

    val requirementsListener = RequirementsWatcher.Listener { _, _ -> }
    var requirementsWatcher = RequirementsWatcher(this.context, requirementsListener, manager.requirements)

    var maxParallelDownloads: Int = manager.maxParallelDownloads
    var pendingMessages = 0
    @get:JvmName("releasedDownloads") @set:JvmName("releasedDownloads")
    var downloads: List<Download> = emptyList()
    var activeTaskCount = 0
    var notMetRequirements = 0
    var initialized = false

    init {
        // As the library's manager does, the watcher watches from the start (the store stops it when it swaps it).
        notMetRequirements = requirementsWatcher.start()
    }

    val currentDownloads: List<Download> get() = manager.currentDownloads

    val downloadsPaused: Boolean get() = manager.downloadsPaused

    val downloadIndex get() = manager.downloadIndex

    @get:JvmName("idle")
    val isIdle: Boolean get() = manager.isIdle

    fun isIdle(): Boolean = manager.isIdle

    fun getDownloads(): List<Download> = manager.currentDownloads

    fun addListener(listener: DownloadManager.Listener) {
        listeners.add(listener)
    }

    /** A new watcher's requirements become the manager's. */
    fun onRequirementsStateChanged(watcher: RequirementsWatcher, notMetRequirements: Int) {
        this.notMetRequirements = notMetRequirements
        manager.requirements = watcher.requirements
    }

    fun setDownloadsPaused(paused: Boolean) = if (paused) manager.pauseDownloads() else manager.resumeDownloads()

    fun pauseDownloads() = manager.pauseDownloads()

    fun resumeDownloads() = manager.resumeDownloads()

    fun addDownload(request: DownloadRequest) = manager.addDownload(request)

    fun removeDownload(id: String) = manager.removeDownload(id)

    fun removeAllDownloads() = manager.removeAllDownloads()

    fun setRequirements(requirements: Requirements) {
        manager.requirements = requirements
    }

    /** Runs the store's messages on the manager's thread: 4 sets the parallel-download limit, 12 releases. */
    inner class InternalHandler : Handler(HandlerThread("CustomDownloadManager").apply { start() }.looper) {
        @Volatile
        var released = false

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                4 -> {
                    pendingMessages = maxOf(0, pendingMessages - 1)
                    manager.maxParallelDownloads = msg.arg1
                }
                12 -> {
                    // Off the caller's thread, so a caller waiting on this handler is woken when the release is done.
                    manager.release()
                    synchronized(this) {
                        released = true
                        (this as Object).notifyAll()
                    }
                    looper.quitSafely()
                }
            }
        }
    }
}
