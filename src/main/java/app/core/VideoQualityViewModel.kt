package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The video quality settings of the current profile: the streaming, casting (shown as cellular)
 * and download levels kept in the profile's app params (user.user.customData), and the account's
 * subscription level that locks the higher rows. updateFlag tells the screen to draw the rows
 * again; levelChanges carries a picked combination (streaming, cellular, download) to save.
 */
class VideoQualityViewModel(
    private val repository: AuthRemoteSource,
    private val preferences: AppPreferences,
    val analytics: AnalyticsTracker2,
    private val navigationEvents: NavigationEvents,
) : ViewModelBase() {

    /** The levels last read or saved, as the screen draws them. */
    inner class QualityPrefs {
        internal var streaming: Int? = null
        internal var cellular: Int? = null
        internal var download: Int? = null

        fun getStreamingQualityLevel(): Int? = streaming
        fun getCellularQualityLevel(): Int? = cellular
        fun getDownloadQualityLevel(): Int? = download
        fun getSubscriptionLevel(): Int = preferences.subscriptionLevel ?: SubscriptionTier.FREE.level()
    }

    val qualityPrefs = QualityPrefs()

    private val updateChannel = Channel<Boolean>(Channel.CONFLATED)
    val updateFlag: Flow<Boolean> = updateChannel.receiveAsFlow()

    private val levels = MutableSharedFlow<Triple<Int?, Int?, Int?>>(extraBufferCapacity = 1)
    val levelChanges: Flow<Triple<Int?, Int?, Int?>> = levels

    /** The save in progress; a newer pick cancels it. */
    var qualityJob: Job? = null
    val scope: CoroutineScope get() = viewModelScope

    init {
        viewModelScope.launch {
            val params = currentParams() ?: return@launch
            store(params)
            updateChannel.send(true)
        }
    }

    fun onStreamingQualitySelected(level: Int) {
        levels.tryEmit(Triple(level, qualityPrefs.cellular, qualityPrefs.download))
    }

    fun onDownloadQualitySelected(level: Int) {
        levels.tryEmit(Triple(qualityPrefs.streaming, qualityPrefs.cellular, level))
    }

    /** Opens the upsell for the premium tier, whose levels are locked now. */
    fun onUpsellClicked() {
        viewModelScope.launch {
            navigationEvents.navigate(NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.level(), false), null)
        }
    }

    /**
     * Saves the picked levels into the profile's app params; a level not given keeps its stored
     * value. The rows are drawn again once the backend took them.
     */
    suspend fun qualityUpdateContinuation(downloadLevel: Int?, streamingLevel: Int?, cellularLevel: Int?) {
        val params = currentParams() ?: return
        val updated = params.copy(
            videoQualityDownloadLevel = downloadLevel ?: params.videoQualityDownloadLevel,
            videoQualityStreamLevel = streamingLevel ?: params.videoQualityStreamLevel,
            videoQualityCastingLevel = cellularLevel ?: params.videoQualityCastingLevel,
        )
        val result = repository.updateAppParams(updated)
        if (result.status is ApiResultSuccess) {
            store(updated)
            updateChannel.send(true)
        }
    }

    private suspend fun currentParams(): AppParam? {
        val profileId = repository.getCurrentProfile()?.id ?: return null
        return repository.getAppParam(profileId)
    }

    private fun store(params: AppParam) {
        qualityPrefs.streaming = params.videoQualityStreamLevel
        qualityPrefs.cellular = params.videoQualityCastingLevel
        qualityPrefs.download = params.videoQualityDownloadLevel
    }
}
