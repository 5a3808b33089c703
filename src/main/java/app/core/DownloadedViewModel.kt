package app.core

import androidx.lifecycle.viewModelScope
import app.core.AppPreferences as DownloadSettings
import cz.obvano.domain.model.DownloadedMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadedViewModel(
    private val configRepository: ConfigRepository,
    private val mediaSource: SuspendingFetcher<Unit, List<DownloadedMedia>>,
    val downloadSettings: DownloadSettings,
    private val navigationEvents: NavigationEvents,
    private val downloadProgress: LocalStoreManager,
    private val settings: TextLogger,
) : ViewModelBase() {

    /**
     * Null means not loaded yet; an empty list means loaded with nothing fully downloaded.
     */
    private val downloadedMediaState = MutableStateFlow<List<DownloadedMedia>?>(null)

    val downloadedMedia = downloadedMediaState.asStateFlow()

    init {
        loadDownloadedMedia()
    }

    fun loadDownloadedMedia() {
        viewModelScope.launch(configRepository.backgroundDispatcher()) {
            val mediaList = mediaSource()

            // Progress is read once here, so later progress changes show only after
            // loadDownloadedMedia runs again.
            val progressMap = downloadProgress.downloadProgressFlow.value
            // Keep only fully downloaded media, mapped to list items.
            val finishedList = mediaList
                .mapNotNull { dm ->
                    val progressValue = progressMap[dm.playId] ?: 0f
                    // Media with no progress entry count as zero and are left out; a missing
                    // episode number becomes -1.
                    if (progressValue >= 1f) dm else null
                }

            downloadedMediaState.value = finishedList
        }
    }

    /** The list's title, as its screen was opened with. */
    val screenTitle = MutableStateFlow<String?>(null)

    /** The dispatchers the removals run on. */
    val dispatchers: ConfigRepository
        get() = configRepository

    /** The navigation the list's cards open the player through. */
    val navigator: NavigationEvents
        get() = navigationEvents

    /** Removes every download, then lists again. */
    suspend fun removeAllDownloads() {
        downloadProgress.removeAllStoredMedia()
        loadDownloadedMedia()
    }

    /** Removes the download, then lists again. */
    fun removeDownload(playId: String) {
        downloadProgress.removeStoredMedia(playId)
        loadDownloadedMedia()
    }

    // The offline screen's names (OfflineMediaFragment): the same list and removals.

    /** The offline store the removals go to (DeleteAllMediaTask, deleteMediaContinuation). */
    val downloadProgressSource: LocalStoreManager
        get() = downloadProgress

    /** The account's stored state: its subscription level and whether it is signed in. */
    val userRepository: DownloadSettings
        get() = downloadSettings
    val preferences: DownloadSettings
        get() = downloadSettings

    fun deleteMedia(playId: String) = removeDownload(playId)

    fun deleteAll() {
        viewModelScope.launch { removeAllDownloads() }
    }
}
