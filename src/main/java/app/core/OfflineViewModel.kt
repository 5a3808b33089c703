package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.DownloadedMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The offline screen: the media fully downloaded on the device (while there are any, the button to
 * them shows) and the device's network, which sends the screen away once it is back online.
 */
class OfflineViewModel(
    @JvmField val downloadTracker: LocalStoreManager,
    @JvmField val downloadedMediaLoader: GetAllDownloadedMediaUseCase,
    @JvmField val networkStatus: ConnectionStateManager,
    private val dispatchers: ConfigRepository,
) : ViewModelBase() {

    @JvmField
    val downloadedMediaFlow = MutableStateFlow<List<DownloadedMedia>>(emptyList())

    val offlineButtonVisibility: StateFlow<List<DownloadedMedia>> = downloadedMediaFlow.asStateFlow()

    /** Asks the store for the download states again, then lists the media fully downloaded. */
    fun fulfillDownloadStates() {
        downloadTracker.refreshDownloadState()
        viewModelScope.launch(dispatchers.io()) {
            detectAnyDownloadedMedia()
        }
    }
}

/** The download progress by play id (1 = fully downloaded), as the offline screen reads it. */
internal val LocalStoreManager.progress: StateFlow<Map<String, Float>>
    get() = downloadProgressFlow

/** Loads every stored media. */
internal suspend fun GetAllDownloadedMediaUseCase.get(): List<DownloadedMedia> = this(Unit)

/** The id the download progress is kept under. */
internal val DownloadedMedia.mediaId: String
    get() = playId

/** The progress of media with no entry yet. */
internal fun defaultProgress(): Float = ProgressDefaults.initialProgress()
