/*
 * Loads stored offline media on an IO dispatcher and exposes only completed downloads as a
 * read-only state flow. The flow starts empty and is refreshed on creation or whenever the loader
 * is called again.
 */
package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.DownloadedMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OfflineMediaViewModel(private val mediaStore: OfflineMediaRepository, private val preferences: PreferencesStore, private val dispatcher: DispatcherProvider, private val downloadQueueManager: DownloadQueueManager, private val downloadProgressSource: DownloadProgressSource) : BaseViewModel() {

    private val downloadProgressFlow: MutableStateFlow<List<DownloadedMedia>> = MutableStateFlow(emptyList())
    val downloadedMediaFlow = downloadProgressFlow.asStateFlow()

    init {
        getDownloadedMedia()
    }

    fun getDownloadedMedia() {
        viewModelScope.launch(dispatcher.io()) {
            // A one-time snapshot of download progress by media id, so later progress changes need
            // another call; media missing from the map use defaultProgress().
            val map = downloadQueueManager.progress().value
            val result = mediaStore.getAll()

            // Only fully downloaded media are listed.
            val list = result.filter {
                map.getOrDefault(it.id, defaultProgress()).toFloat() >= 1.0f
            }

            downloadProgressFlow.emit(list)
        }
    }

}
