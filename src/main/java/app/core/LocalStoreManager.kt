/*
 * Tracks offline downloads. It listens to the DownloadTracker singleton and republishes per-media
 * progress as a StateFlow keyed by media id, saves downloaded-media records with a landscape
 * thumbnail, and removes media from both the tracker's provider list and the repository. Every
 * tracker event goes through refreshDownloadState, which rebuilds the whole progress map on the
 * main dispatcher. Work is launched on scope, which is built on the io dispatcher, so most public
 * methods return before that work finishes.
 */
package app.core

import android.app.Application
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.offline.StoredMediaProvider
import com.evnorix.ottplayer.offline.DownloadTracker
import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.StripType
import java.time.ZonedDateTime
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocalStoreManager(
    private val application: Application,
    private val dispatchers: ConfigRepository,
    private val repository: StoreRepository,
    private val storage: StorageHolder,
    private val connectivity: AppPreferences,
    private val storeState: ConnectionStateManager,
    private val errorReporter: ErrorDialogs
) {
    /**
     * Launches below pass their own dispatcher, which overrides this default for that coroutine.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatchers.io())
    /**
     * Construction fails unless the DownloadTracker instance already exists, so this manager must be created
     * after it.
     */
    private val offlineManager: DownloadTracker = DownloadTracker.instance ?: throw IllegalStateException("Instance was not created!")
    /**
     * Holds media id to progress, as produced by computeStates; it is replaced as a whole map,
     * never patched per entry.
     */
    private val downloadProgressState = MutableStateFlow<Map<String, Float>>(emptyMap())
    val downloadProgressFlow: StateFlow<Map<String, Float>> = downloadProgressState.asStateFlow()

    init {
        scope.launch(dispatchers.main()) {
            // collect suspends until the flow completes, so this keeps storeState.state collected
            // for as long as scope lives, discarding each value.
            storeState.state.collect(DiscardingCollector.INSTANCE)
        }
        // Every callback does the same full recomputation, whatever the event or its arguments.
        offlineManager.listeners.add(object : StoredMediaListener {
            override fun onDownloadStarted(mediaProvider: StoredMediaProvider?, event: DownloadStartEvent?) {
                refreshDownloadState()
            }

            override fun onDownloadStateChanged(mediaProvider: StoredMediaProvider, state: DownloadState) {
                refreshDownloadState()
            }

            override fun onMediaRemoved(mediaProvider: StoredMediaProvider) {
                refreshDownloadState()
            }

            override fun onDownloadsPaused() {
                refreshDownloadState()
            }

            override fun onMediaListLoaded(providers: ArrayList<StoredMediaProvider>?) {
                refreshDownloadState()
            }

            override fun onDownloadsResumed() {
                refreshDownloadState()
            }
        })
        // Fills the flow once at construction, so it reflects the tracker before any event
        // arrives.
        refreshDownloadState()
    }

    suspend fun fetchMediaInfo(provider: MediaProvider) {
        // MediaInfoCallback receives this continuation, and the call returns only once that
        // continuation is resumed.
        suspendCoroutine<Unit> { continuation ->
            OfflineTaskRunner.execute(
                "OfflineHandler::getMediaInfo",
                GetMediaInfoTask(provider, offlineManager, MediaInfoCallback(this@LocalStoreManager, continuation))
            )
        }
    }

    private suspend fun saveDownloadedMedia(
        itemId: String?,
        recommId: String,
        recommendationId: Int?,
        thumbUrl: String?,
        thumbPortraitUrl: String?,
        thumbLandscapeUrl: String?,
        title: String,
        subtitle: String?,
        stripType: StripType,
        titleEng: String,
        titleOriginal: String?,
        numSeries: Int?,
        numEpisodes: Int?,
        numSeasons: Int?,
        titleFormat: TitleFormat?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        premiereDateTime: ZonedDateTime?,
        videoLength: Long?,
        origin: String?
    ): Any? {
        // A new ImageLoader is built on each save; only thumbLandscapeUrl is loaded, decoded as
        // RGB_565, and stored as a bitmap, or as null when no drawable results.
        val loader = ImageLoader.Builder(application).build()
        val request = ImageRequest.Builder(application)
                .data(thumbLandscapeUrl).bitmapConfig(Bitmap.Config.RGB_565).build()
        val drawable = loader.execute(request).drawable
        val bitmap = if (drawable != null) drawable.toBitmap() else null
        return repository.saveDownloadedMedia.fetch(
            SaveDownloadedMediaUseCase.DownloadParams(
                DownloadedMedia(recommId, itemId.orEmpty(), recommendationId, bitmap, thumbUrl, thumbPortraitUrl,
                        stripType, false, title, subtitle.orEmpty(), titleEng, titleOriginal, numSeries, numEpisodes, numSeasons, titleFormat, seasonNumber, episodeNumber, premiereDateTime, videoLength, origin)
            )
        )
    }

    /**
     * removeStoredMedia runs in a new coroutine; an IllegalStateException is logged rather than
     * propagated.
     */
    fun cancelDownload(playId: String) {
        scope.launch(dispatchers.io()) {
            try {
                removeStoredMedia(playId)
            } catch (e: IllegalStateException) {
                AppLogger.log(e)
            }
        }
    }

    suspend fun clearAllStoredMediaForLogout(isUpdate: Boolean) {
        offlineManager.providerRepository.getMediaProviders().forEach { cancelDownload(it.getMediaInfo().id) }
        offlineManager.providerRepository.getMediaProviders().clear()
        storage.current = null
        // With isUpdate true, repository records are kept; the provider list and storage.current
        // are reset either way.
        if (!isUpdate) repository.deleteAllDownloadedMedia.fetchWithoutParams()
        refreshDownloadState()
    }

    fun getDownloadProgress(): StateFlow<Map<String, Float>> = downloadProgressFlow

    suspend fun getStoredMedia(itemId: String): StoredMediaProvider? {
        connectivity.refresh()
        // connectivity is refreshed first; a provider is looked up only when the repository has a
        // record for itemId and the progress map also has an entry for it.
        return if (repository.getDownloadedMedia().fetchOrNull(GetDownloadedMediaUseCase.Params(itemId)) != null && downloadProgressFlow.value[itemId] != null)
            offlineManager.providerRepository.getMediaProviders().find { it.getMediaInfo().getId() == itemId }
        else null
    }

    fun downloadMedia(itemId: String?, vdmId: String, recommendationId: Int?, thumbUrl: String?, thumbPortraitUrl: String?, thumbLandscapeUrl: String?,
        type: StripType, title: String, subtitle: String?, numSeries: Int?, numEpisodes: Int?, numSeasons: Int?, titleFormat: TitleFormat?,
        seasonNumber: Int?, episodeNumber: Int?, premiereDateTime: ZonedDateTime?, videoLength: Long?, origin: String?, stripTitle: String,
        titleOriginal: String?, iconUpdater: (() -> Unit)?) {
        // Only the metadata record is saved here; vdmId becomes recommId, stripTitle fills the
        // titleEng position, and a null itemId is stored as empty.
        scope.launch(dispatchers.io()) {
            saveDownloadedMedia(itemId, vdmId, recommendationId, thumbUrl, thumbPortraitUrl, thumbLandscapeUrl, title, subtitle,
                type, stripTitle, titleOriginal, numSeries, numEpisodes, numSeasons, titleFormat, seasonNumber, episodeNumber,
                premiereDateTime, videoLength, origin)
        }
    }

    fun refreshDownloadState() {
        scope.launch(dispatchers.main()) {
            // Keys are getMediaInfo().id; if two providers share a key, the later entry wins.
            downloadProgressState.value =
                offlineManager.computeStates().mapKeys { it.key.getMediaInfo().id }.mapValues { it.value.progress() }
        }
    }

    suspend fun removeAllStoredMedia() {
        // Unlike clearAllStoredMediaForLogout, this leaves the provider list and storage.current
        // alone and always deletes the repository records.
        offlineManager.providerRepository.getMediaProviders().forEach { cancelDownload(it.getMediaInfo().id) }
        repository.deleteAllDownloadedMedia.fetchWithoutParams()
        refreshDownloadState()
    }

    fun removeStoredMedia(playId: String) {
        // Only the first provider whose getMediaInfo().id matches is removed.
        offlineManager.providerRepository.getMediaProviders().find { it.getMediaInfo().id == playId }?.run { offlineManager.providerRepository.getMediaProviders().remove(this) }
        // Provider removal above is synchronous, while the repository delete is launched on scope
        // and may finish after this method returns.
        scope.launch {
            repository.deleteDownloadedMedia.fetch(DeleteDownloadedMediaUseCase.MediaRemoveAction(playId))
        }
        refreshDownloadState()
    }

    /** removeStoredMedia under the offline list's name. */
    fun remove(playId: String) = removeStoredMedia(playId)
}
