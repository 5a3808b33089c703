/*
 * Keeps a per-provider download state derived from the download manager's downloads and reports
 * changes to a set of StoredMediaListener objects. The constructor seeds providerStates from
 * computeStates, then registers InternalDownloadListener, whose events call refreshStates to
 * recompute every provider and diff against the stored map. While the manager is busy and any
 * provider is Downloading, refreshStates reposts itself every 250 ms through the main handler.
 * When the repository drops a provider, a REMOVE_DOWNLOAD service intent is sent for each of its
 * requests.
 */
package com.evnorix.ottplayer.offline

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import app.core.AwaitHelper
import app.core.ChangeCallback
import app.core.DelayedExecutor
import app.core.DownloadError
import app.core.DownloadState
import androidx.media3.datasource.HttpDataSource
import app.core.averageWeight
import app.core.MapUtils
import app.core.NoOpStoredMediaListener
import app.core.PlaybackListenerSet
import app.core.ProviderFinder
import app.core.Requirement
import app.core.StoredMediaListener
import app.core.getAllDownloads

/**
 * Tracks the download state of each stored media provider and notifies listeners of changes.
 */
class DownloadTracker(
    val appContext: Context,
    val serviceClass: Class<out DownloadService>
) {
    val providerRepository = OfflineStore.FACTORY.create(appContext)
    /**
     * Last computed state per provider id; refreshStates diffs against it before replacing its
     * contents, so a provider is reported only when its state differs by equals.
     */
    val providerStates = hashMapOf<String, DownloadState>()
    /**
     * Set once the manager goes idle with every download queued, and cleared when downloading
     * resumes, so onSyncFinished and onStorageCleared fire once per transition.
     */
    var paused = false
    val mainHandler = Handler(Looper.getMainLooper())
    var initialized = false
    var foreground = false

    /**
     * The JVM name keeps this getter from clashing with the explicit getProviders() function,
     * which has the same signature.
     */
    @get:JvmName("providersView")
    val providers: Collection<StoredMediaProvider>
        get() = providerRepository.getMediaProviders()

    fun getProviders(): Collection<StoredMediaProvider> = providers

    val listeners = PlaybackListenerSet<StoredMediaListener>(HashSet())
    /**
     * A single shared Runnable, so removeCallbacks can cancel any pending poll before a new one is
     * posted.
     */
    val updateTask = Runnable { refreshStates() }

    /**
     * Forwards download manager events to the registered listeners.
     */
    private inner class InternalDownloadListener : DownloadManager.Listener {
        override fun onInitialized(dm: DownloadManager) {
            // Only the first initialization may restart the service; if any download is still
            // queued (state 0), a RESUME_DOWNLOADS intent is sent.
            if (!initialized) {
                initialized = true
                if (dm.currentDownloads.any { it.state == 0 }) {
                    val intent = DownloadService.createIntent(
                        appContext,
                        serviceClass,
                        "com.google.android.exoplayer.downloadService.action.RESUME_DOWNLOADS"
                    )
                    DownloadService.startDownloadService(appContext, intent, foreground)
                }
            }
            // Drops any pending poll; later events schedule it again through refreshStates.
            mainHandler.removeCallbacks(updateTask)
        }

        override fun onDownloadChanged(dm: DownloadManager, download: Download, ex: Exception?) {
            val id = AwaitHelper.downloadId(download)
            val provider = ProviderFinder.find(id, providers)

            when (download.state) {
                0 -> { // STATE_QUEUED
                    refreshStates()
                }
                2 -> { // STATE_DOWNLOADING
                    refreshStates()
                }
                3 -> { // STATE_COMPLETED
                    if (provider != null) {
                        // The provider counts as finished only when every download sharing its id
                        // is completed. For example, two downloads for id "a" in states 3 and 2
                        // leave it unreported.
                        val completed = dm.currentDownloads.all {
                            AwaitHelper.downloadId(it) != id || it.state == 3
                        }
                        if (completed) {
                            providerStates[id] = DownloadState.Completed()
                            // Listeners are copied first, so a callback that adds or removes a
                            // listener does not change the collection being iterated.
                            val currentListeners = ArrayList(listeners.collection)
                            currentListeners.forEach { it.onDownloadStateChanged(provider, DownloadState.Completed()) }
                        }
                    }
                }
                4 -> { // STATE_FAILED
                    if (provider != null && ex != null) {
                        // An HTTP status failure keeps its response code; any other exception is
                        // wrapped as Generic. The error goes to onDownloadStarted before states
                        // are recomputed.
                        val err = if (ex is HttpDataSource.InvalidResponseCodeException) {
                            DownloadError.WrongResponseCode(ex.responseCode)
                        } else {
                            DownloadError.Generic(ex)
                        }
                        val currentListeners = ArrayList(listeners.collection)
                        currentListeners.forEach { it.onDownloadStarted(provider, err) }
                        refreshStates()
                    }
                }
                5 -> { // STATE_REMOVING
                    refreshStates()
                }
            }

            // An idle manager whose downloads are all queued reports onSyncFinished; a busy
            // manager with a running download (state 2) after that reports onStorageCleared.
            if (dm.isIdle) {
                if (!paused && dm.currentDownloads.all { it.state == 0 }) {
                    val currentListeners = ArrayList(listeners.collection)
                    currentListeners.forEach { it.onSyncFinished() }
                    paused = true
                }
            } else if (paused && dm.currentDownloads.any { it.state == 2 }) {
                val currentListeners = ArrayList(listeners.collection)
                currentListeners.forEach { it.onStorageCleared() }
                paused = false
            }
        }

        override fun onRequirementsStateChanged(dm: DownloadManager, req: Requirements, reasons: Int) {
            val list = ArrayList<Requirement>()
            // Bit 16 is the device-storage-not-low requirement and bit 1 the network requirement
            // in Requirements; listeners get an empty list when neither bit is set.
            if ((reasons and 16) > 0) {
                list.add(Requirement.DeviceStorageNotLow())
            }
            if ((reasons and 1) > 0) {
                list.add(Requirement.NetworkNotMet())
            }
            val currentListeners = ArrayList(listeners.collection)
            currentListeners.forEach { it.onMediaListChanged(list) }
        }
    }

    init {
        providerRepository.providerListener = object : ChangeCallback<StoredMediaProvider> {
            override fun onAdded(item: StoredMediaProvider) {}

            // A provider is seen as still active if any download with its id is downloading (2) or
            // queued (0); only then is the removal notifier scheduled.
            override fun onRemoved(item: StoredMediaProvider) {
                val id = item.providerInfo.id
                val activeDownloadExists = providerRepository.downloadManager
                    .currentDownloads
                    .any {
                        (it.state == 2 || it.state == 0) &&
                            AwaitHelper.downloadId(it) == id
                    }

                if (activeDownloadExists) {
                    DelayedExecutor.execute(ProviderRemovalNotifier(this@DownloadTracker, item))
                }

                // Each request id is sent as content_id in its own REMOVE_DOWNLOAD intent, started
                // without foreground.
                item.requests.forEach { req ->
                    val reqId = req.id
                    val intent = DownloadService.createIntent(
                        appContext,
                        serviceClass,
                        "com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD"
                    ).putExtra("content_id", reqId)

                    DownloadService.startDownloadService(appContext, intent, false)
                }
            }
        }

        // States are seeded before the manager listener is added, so the first event is compared
        // against a filled map rather than an empty one.
        val statesMap = computeStates()
        val initMap = LinkedHashMap<String, DownloadState>(MapUtils.capacityFor(statesMap.size))
        for ((provider, state) in statesMap) {
            initMap[provider.providerInfo.id] = state
        }
        providerStates.putAll(initMap)

        AwaitHelper.addListener(listeners, NoOpStoredMediaListener)
        providerRepository.downloadManager.addListener(InternalDownloadListener())
    }

    /**
     * Groups all downloads by provider id and picks a state. All completed wins over any failed,
     * and both failed and in-progress states carry the averageWeight of that provider's downloads.
     * A provider with no downloads has an empty list, and all on an empty list is true, so it maps
     * to Completed.
     */
    fun computeStates(): HashMap<StoredMediaProvider, DownloadState> {
        val mapping = hashMapOf<StoredMediaProvider, DownloadState>()
        val activeDownloads = getAllDownloads(providerRepository.downloadManager)

        for (provider in providers) {
            val pId = provider.providerInfo.id
            val relevantDownloads = ArrayList<Download>()
            for (dl in activeDownloads) {
                if (AwaitHelper.downloadId(dl) == pId) {
                    relevantDownloads.add(dl)
                }
            }
            when {
                relevantDownloads.all { it.state == 3 } -> {
                    mapping[provider] = DownloadState.Completed()
                }
                relevantDownloads.any { it.state == 4 } -> {
                    val percentage = averageWeight(relevantDownloads)
                    mapping[provider] = DownloadState.Failed(percentage)
                }
                else -> {
                    val percentage = averageWeight(relevantDownloads)
                    mapping[provider] = DownloadState.Downloading(percentage)
                }
            }
        }
        return mapping
    }

    fun refreshStates() {
        val newStates = computeStates()
        for ((provider, state) in newStates) {
            val id = provider.providerInfo.id
            // Notifications are queued through DelayedExecutor rather than sent here, and they use
            // the old map, which is only replaced below.
            if (providerStates[id] != state) {
                DelayedExecutor.execute {
                    val listenersCopy = ArrayList(listeners.collection)
                    listenersCopy.forEach { it.onDownloadStateChanged(provider, state) }
                }
            }
        }
        // The map is rebuilt rather than merged, so providers no longer returned by computeStates
        // are dropped from it.
        providerStates.clear()
        val mapped = LinkedHashMap<String, DownloadState>(MapUtils.capacityFor(newStates.size))
        for ((provider, state) in newStates) {
            mapped[provider.providerInfo.id] = state
        }
        providerStates.putAll(mapped)

        // Polling continues only while the manager has work and at least one provider is
        // Downloading; removing the pending callback first keeps at most one poll queued.
        if (!appContext.let { providerRepository.downloadManager.isIdle }) {
            if (newStates.values.any { it is DownloadState.Downloading }) {
                mainHandler.removeCallbacks(updateTask)
                mainHandler.postDelayed(updateTask, 250)
            }
        }
    }

    companion object {
        /**
         * Process-wide nullable holder; nothing in this class assigns it.
         */
        @JvmStatic
        @SuppressLint("StaticFieldLeak")
        var instance: DownloadTracker? = null
    }
}
