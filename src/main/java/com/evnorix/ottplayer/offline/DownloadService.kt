/*
 * Runs downloads as an Android service: onStartCommand reads the foreground flag from each start
 * intent, passes the action to the shared DownloadManager and stops the service once the manager
 * is idle. Manager events arrive through downloadManagerListener at notifyDownloadChanged. That
 * method refreshes the progress notification and turns state changes into onDownloadChanged
 * callbacks for the matching StoredMediaProvider. Tracker events reach onBarriersChanged and
 * onError through downloadListener. While its downloading flag is set, ProgressNotificationUpdater
 * recomputes the foreground notification and reposts itself on the main looper. Listeners are
 * registered in onCreate and removed in onDestroy, and subclasses supply the callbacks and the
 * notification provider.
 */
package com.evnorix.ottplayer.offline

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import app.core.AwaitHelper
import app.core.Barrier
import androidx.media3.exoplayer.offline.Download
import app.core.DownloadError
import androidx.media3.exoplayer.offline.DownloadManager
import app.core.DownloadState
import app.core.MediaTypes
import app.core.ServiceLauncher
import app.core.StoredMediaListener
import app.core.findProvider
import app.core.getAllDownloads
import app.core.logWarning
import app.core.progress
import kotlin.reflect.KClass

abstract class DownloadService : Service() {

    /**
     * Builds the foreground notification. It must be non-null whenever the service starts with the
     * foreground extra, because requireNotificationProvider throws otherwise. createNotification
     * receives null progress when no fraction can be computed.
     */
    interface ProgressNotificationProvider {
        fun createNotification(context: Context, progress: Float?): Notification
        fun attachToService(context: Context)
        fun prepareForeground()
        fun refreshNotification()
    }

    /**
     * COMPLETED comes from maybeNotifyDownloadComplete, REMOVED from notifyDownloadChanged and
     * CANCELED from the cancel action in onStartCommand.
     */
    enum class DownloadChangeType {
        COMPLETED,
        REMOVED,
        CANCELED
    }

    /**
     * Resolved on first use through OfflineHandlerProvider, which throws if
     * DownloadTracker.instance is null, so the tracker must exist before onCreate runs.
     */
    private val offlineHandler: DownloadTracker by lazy(OfflineHandlerProvider)

    /**
     * Not cached: each call goes through OfflineStore.getInstance with the application context.
     */
    private fun getDataProvider() = OfflineStore.getInstance(applicationContext)
    private fun getDownloadManager() = getDataProvider().downloadManager

    /**
     * Called when a provider's download has completed, been removed or been canceled.
     */
    abstract fun onDownloadChanged(mediaProvider: StoredMediaProvider, changeType: DownloadChangeType)
    /**
     * Receives the error that the tracker passes to onDownloadStarted.
     */
    abstract fun onError(mediaProvider: StoredMediaProvider, error: DownloadError)
    /**
     * Forwarded from the tracker's onMediaListChanged.
     */
    abstract fun onBarriersChanged(barriers: List<Barrier>)

    abstract val progressNotificationProvider: ProgressNotificationProvider?
    var isNotificationEnabled = false
        private set

    /**
     * Reports COMPLETED only once no download with the same content id is still in state 2 or 0.
     * For example, if one of two tracks finishes while the other is in state 2, there is no
     * callback until the second one finishes.
     */
    private fun maybeNotifyDownloadComplete(mediaProvider: StoredMediaProvider) {
        val dm = getDownloadManager()
        val isDownloading = dm.currentDownloads.any {
            (it.state == 2 || it.state == 0)
                    && AwaitHelper.getContentId(it) == mediaProvider.getMediaInfo().contentId
        }
        if (!isDownloading) {
            onDownloadChanged(mediaProvider, DownloadChangeType.COMPLETED)
        }
    }

    /**
     * The notification update runs for every download, including those whose content id matches no
     * provider.
     */
    private fun notifyDownloadChanged(download: Download) {
        when (download.state) {
            2 -> {
                // State 2 sets the updater's downloading flag, so updateNotification starts its
                // repeating refresh; other states only redraw a notification that is already
                // shown.
                progressNotificationUpdater?.let {
                    it.downloading = true
                    it.updateNotification()
                }
            }
            else -> progressNotificationUpdater?.refreshIfShown()
        }

        // Downloads that match none of the tracker's providers stop here, after the notification
        // update.
        val mediaProvider = findProvider(AwaitHelper.getContentId(download), offlineHandler.getProviders())
            ?: return

        when (download.state) {
            3 -> maybeNotifyDownloadComplete(mediaProvider)
            5 -> onDownloadChanged(mediaProvider, DownloadChangeType.REMOVED)
        }
    }

    /**
     * Recomputes the foreground notification from all downloads; its handler posts to the main
     * looper, so repeated refreshes run there.
     */
    inner class ProgressNotificationUpdater {
        val handler = Handler(Looper.getMainLooper())
        /**
         * Set after this updater's first startForeground; refreshIfShown checks it so that a
         * refresh never creates a notification on its own.
         */
        var notificationShown = false
        /**
         * Keeps the self-reposting loop running; stopService and onDestroy clear it to end the
         * loop.
         */
        var downloading = false

        // A single instance, so that pending updates can be removed from the handler.
        val updateRunnable = Runnable { updateNotification() }

        fun refreshIfShown() {
            if (notificationShown) updateNotification()
        }

        fun updateNotification() {
            val allDownloads = getAllDownloads(getDownloadManager()).toMutableList()
            var downloadPercent = 0f
            var downloadedPercentCount = 0
            // A local flag, separate from the field of the same name, that only decides whether
            // progress is shown.
            var downloading = false

            // Groups downloads by content id: it takes the first remaining download's id, gathers
            // every download with that id and then removes the group, so each provider counts
            // once.
            while (allDownloads.isNotEmpty()) {
                val providerId = AwaitHelper.getContentId(allDownloads.first())
                val downloads = allDownloads.filter { providerId == AwaitHelper.getContentId(it) }
                if (downloads.any {
                        it.state == 0
                                || it.state == 2
                    }
                ) {
                    // Averages percentDownloaded over the group's downloads whose progress is
                    // known (not -1) and whose track type is not 3. For example, tracks at 40 and
                    // 80 give 60; a group with no such tracks adds nothing to the count.
                    val downloadingAvgPercent =
                        downloads.filter { it.progress.percentDownloaded != -1f && MediaTypes.getTrackType(it.request.mimeType) != 3 }
                            .let { if (it.isEmpty()) null else it.fold(0f) { sum, download -> sum + download.progress.percentDownloaded } / it.size }
                    if (downloadingAvgPercent != null) {
                        downloadedPercentCount++
                        downloadPercent += downloadingAvgPercent
                    }
                    downloading = true
                } else if (downloads.any { it.state == 5 || it.state == 7 }) {
                    downloading = true
                }
                allDownloads.removeAll(downloads)
            }

            // The mean of the group averages as a fraction: groups at 60 and 20 give (60 + 20) / 2
            // / 100 = 0.4. It is null when nothing is downloading or no group has known progress.
            val progress = if (downloading && downloadedPercentCount > 0)
                downloadPercent / downloadedPercentCount / 100f
            else null

            val provider = requireNotificationProvider()
            val foregroundNotification = provider.createNotification(this@DownloadService, progress)
            provider.prepareForeground()

            // Uses the same id 1 as onStartCommand, so this replaces that notification.
            startForeground(1, foregroundNotification)
            notificationShown = true
            // Qualified to read the field rather than the local flag. Removing callbacks first
            // keeps at most one pending update, then it reposts after 2000 ms.
            if (this@ProgressNotificationUpdater.downloading) {
                handler.removeCallbacks(updateRunnable)
                provider.refreshNotification()
                handler.postDelayed(updateRunnable, 2000)
            }
        }
    }

    /**
     * Recreated on each foreground start and null otherwise, so background starts skip
     * notification updates.
     */
    private var progressNotificationUpdater: ProgressNotificationUpdater? = null

    private val downloadManagerListener = object : DownloadManager.Listener {
        override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {}
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, exception: Exception?) = notifyDownloadChanged(download)
        // Stops the service once the manager has no work left.
        override fun onIdle(downloadManager: DownloadManager) = stopService()

        // Listeners of earlier service instances count as equal, so they are replaced rather than added twice.
        override fun equals(other: Any?) = other != null && other.javaClass.name == javaClass.name
    }

    /**
     * Passes list changes to onBarriersChanged and onDownloadStarted to onError; every other
     * tracker event is ignored.
     */
    private val downloadListener = object : StoredMediaListener {
        override fun onMediaListChanged(barriers: ArrayList<Barrier>) = onBarriersChanged(barriers)
        override fun onDownloadRemoved(mediaProvider: StoredMediaProvider) {}
        override fun onDownloadStateChanged(mediaProvider: StoredMediaProvider, state: DownloadState) {}

        override fun onDownloadStarted(provider: StoredMediaProvider, error: DownloadError) = onError(provider, error)
        override fun onSyncFinished() {}
        override fun onStorageCleared() {}

        // Uses the same class-name equality as the manager listener, so remove and add match a
        // listener of this class regardless of which instance created it.
        override fun equals(other: Any?) = other != null && other.javaClass.name == javaClass.name
    }

    /**
     * Throws IllegalStateException when the subclass returns null.
     */
    private fun requireNotificationProvider() = progressNotificationProvider ?: error("notificationProvider must be set when isNotificationEnabled is true")

    /**
     * The JvmName gives the getter a distinct JVM name; without it, the getter and the
     * isDownloadPaused() function below would compile to the same signature.
     */
    @get:JvmName("downloadsPausedNow")
    val isDownloadPaused get() = getDownloadManager().downloadsPaused

    /** Whether the downloads are paused (the app's service reads it in this form). */
    fun isDownloadPaused(): Boolean = isDownloadPaused

    private var isDestroyed = false
    /**
     * The id of the latest start; stopSelfResult uses it so the service does not stop if a newer
     * start has arrived since.
     */
    private var lastStartId = 0

    override fun onCreate() {
        super.onCreate()
        // Removing before adding relies on the listener's equals, so a listener left by an earlier
        // instance is dropped and events are not handled twice.
        getDownloadManager().listeners.remove(downloadManagerListener)
        getDownloadManager().listeners.add(downloadManagerListener)
        offlineHandler.listeners.add(downloadListener)

        // Downloads are unpaused each time the service is created.
        getDownloadManager().setDownloadsPaused(false)
    }

    /**
     * Set by onTaskRemoved, reset on every start and checked in stopService.
     */
    private var taskRemoved = false
    override fun onDestroy() {
        isDestroyed = true
        offlineHandler.listeners.remove(downloadListener)
        getDownloadManager().listeners.remove(downloadManagerListener)
        // Stops the repeating notification refresh so it cannot run after destruction.
        progressNotificationUpdater?.let {
            it.downloading = false
            it.handler.removeCallbacks(it.updateRunnable)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        taskRemoved = true
    }

    /**
     * Binding is not supported; the service is driven only by start intents.
     */
    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException()
    }

    @SuppressLint("ForegroundServiceType")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent, as a sticky restart can deliver, counts as a background start.
        val doForeground = intent?.getBooleanExtra(EXTRA_START_FOREGROUND, false) == true
        isNotificationEnabled = doForeground
        lastStartId = startId
        taskRemoved = false

        if (doForeground) {
            progressNotificationUpdater = ProgressNotificationUpdater()
            if (SDK_INT >= 26) {
                requireNotificationProvider().attachToService(this)
            }
        } else {
            progressNotificationUpdater = null
        }

        // A null intent or action falls back to ACTION_INIT, which only runs the idle check and
        // the notification step below.
        when (intent?.action ?: ACTION_INIT) {
            ACTION_INIT -> {
                // Do nothing.
            }
            ACTION_ADD_DOWNLOAD -> {
                // API 33 uses the typed getParcelableExtra; both branches throw
                // NullPointerException when the request extra is missing.
                val downloadRequest = if (SDK_INT >= 33) {
                    intent!!.getParcelableExtra(KEY_DOWNLOAD_REQUEST, DownloadRequest::class.java)!!
                } else {
                    intent!!.getParcelableExtra<DownloadRequest>(KEY_DOWNLOAD_REQUEST)!!
                }
                getDownloadManager().addDownload(downloadRequest)
            }
            ACTION_RESUME_DOWNLOADS -> {
                getDownloadManager().resumeDownloads()
                progressNotificationUpdater?.refreshIfShown()
            }
            ACTION_PAUSE_DOWNLOADS -> {
                getDownloadManager().pauseDownloads()
                progressNotificationUpdater?.refreshIfShown()
            }
            ACTION_CANCEL_DOWNLOADS -> {
                // Only downloads in state 0 or 2 are handled: each one with a matching provider
                // has that provider removed from the data provider's list and reported as
                // CANCELED.
                getDownloadManager().getDownloads()
                    .filter { it.state == 0 || it.state == 2 }
                    .forEach {
                        val provider = findProvider(AwaitHelper.getContentId(it), getDataProvider().getMediaProviders())
                        if (provider != null) {
                            getDataProvider().getMediaProviders().remove(provider)
                            onDownloadChanged(provider, DownloadChangeType.CANCELED)
                        }
                    }
            }
            // Throws when the content id extra is missing; the resulting state changes reach
            // notifyDownloadChanged through the manager listener.
            ACTION_REMOVE_DOWNLOAD -> getDownloadManager().removeDownload(intent?.getStringExtra(KEY_CONTENT_ID)!!)
            ACTION_RESTART -> {}
        }

        // Checked after the action, so a start that leaves no work ends the service straight away.
        if (getDownloadManager().isIdle()) {
            stopService()
        }
        // Each foreground start posts a notification with null progress until the updater computes
        // one; from API 29 the data sync service type is passed.
        if (isNotificationEnabled) {
            val provider = requireNotificationProvider()
            val foregroundNotification = provider.createNotification(this, null)
            if (SDK_INT >= 29) {
                provider.prepareForeground()
                startForeground(1, foregroundNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                provider.prepareForeground()
                startForeground(1, foregroundNotification)
            }
        }
        // After the process is killed the system may restart the service with a null intent, which
        // the fallbacks above handle.
        return START_STICKY
    }

    /**
     * Ends the refresh loop first. Before API 28, when the task was removed, stopSelf stops
     * regardless of start ids; otherwise stopSelfResult(lastStartId) stops only if no later start
     * has arrived.
     */
    private fun stopService() {
        progressNotificationUpdater?.let {
            it.downloading = false
            it.handler.removeCallbacks(it.updateRunnable)
        }
        if (SDK_INT < 28 && taskRemoved) {
            stopSelf()
        } else {
            stopSelfResult(lastStartId)
        }
    }

    companion object {

        private const val KEY_CONTENT_ID = "content_id"
        private const val KEY_DOWNLOAD_REQUEST: String = "download_request"
        /**
         * Written by startDownloadService and read in onStartCommand to choose foreground mode.
         */
        private const val EXTRA_START_FOREGROUND = "MediaDownloadService:EXTRA_START_FOREGROUND"
        private const val ACTION_INIT = "com.google.android.exoplayer.downloadService.action.INIT"
        private const val ACTION_ADD_DOWNLOAD =
            "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD"
        private const val ACTION_PAUSE_DOWNLOADS =
            "com.google.android.exoplayer.downloadService.action.PAUSE_DOWNLOADS"
        private const val ACTION_RESUME_DOWNLOADS =
            "com.google.android.exoplayer.downloadService.action.RESUME_DOWNLOADS"
        private const val ACTION_CANCEL_DOWNLOADS =
            "com.google.android.exoplayer.downloadService.action.CANCEL_DOWNLOADS"
        private const val ACTION_REMOVE_DOWNLOAD =
            "com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD"
        private const val ACTION_RESTART = "MediaDownloadService.action.RESTART"

        /**
         * Writes the foreground flag, then starts the service. From API 26, foreground starts go
         * through ServiceLauncher and any exception is logged instead of thrown, so the caller
         * sees no error.
         */
        fun startDownloadService(context: Context, intent: Intent, foreground: Boolean) {
            intent.putExtra(EXTRA_START_FOREGROUND, foreground)
            if (foreground && SDK_INT >= 26) {
                try {
                    ServiceLauncher.startForegroundService(context, intent)
                } catch (e: Exception) {
                    logWarning(
                        "MediaDownloadService",
                        "startService(foreground: $foreground)", e
                    )
                }
            } else {
                context.startService(intent)
            }
        }

        /**
         * The intent targets the given class, so this::class in the methods below addresses the
         * running subclass.
         */
        fun createIntent(context: Context, clazz: KClass<*>, action: String): Intent {
            return Intent(context, clazz.java).setAction(action)
        }

        fun createIntent(context: Context, clazz: Class<*>, action: String): Intent = createIntent(context, clazz.kotlin, action)
    }

    fun createResumeIntent() = createIntent(this, this::class, ACTION_RESUME_DOWNLOADS)
    fun createPauseIntent() = createIntent(this, this::class, ACTION_PAUSE_DOWNLOADS)
    fun createCancelIntent() = createIntent(this, this::class, ACTION_CANCEL_DOWNLOADS)
}
