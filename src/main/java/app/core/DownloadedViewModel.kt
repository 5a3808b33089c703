package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.DownloadedMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadedViewModel(
    private val configRepository: ConfigRepository,
    private val mediaSource: SuspendingFetcher<Unit, List<DownloadedMedia>>,
    private val downloadSettings: DownloadSettings,
    private val navigationEvents: NavigationEvents,
    private val downloadProgress: LocalStoreManager,
    private val settings: TextLogger,
) : ViewModelBase() {

    /**
     * Null means not loaded yet; an empty list means loaded with nothing fully downloaded.
     */
    private val downloadedMediaState = MutableStateFlow<List<DownloadedItem>?>(null)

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
                    if (progressValue >= 1f) {
                        DownloadedItem(
                            dm.title,
                            dm.playId,
                            dm.episodeNumber ?: -1,
                            dm.subtitle,
                            dm.imageUrl,
                            dm.stripType,
                            dm.description,
                            dm.thumbnail
                        )
                    } else null
                }

            downloadedMediaState.value = finishedList
        }
    }
}
