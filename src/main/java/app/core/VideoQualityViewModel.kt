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
    val navigationEvents: NavigationEvents,
) : ViewModelBase() {

    /** The levels of the current profile as the app keeps them (its app params applied to the preferences). */
    inner class QualityPrefs {
        fun getStreamingQualityLevel(): Int? = preferences.videoQualityStreamLevel
        fun getCellularQualityLevel(): Int? = preferences.videoQualityCastingLevel
        fun getDownloadQualityLevel(): Int? = preferences.videoQualityDownloadLevel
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

    fun onStreamingQualitySelected(level: Int) {
        levels.tryEmit(Triple(level, qualityPrefs.getCellularQualityLevel(), qualityPrefs.getDownloadQualityLevel()))
    }

    fun onDownloadQualitySelected(level: Int) {
        levels.tryEmit(Triple(qualityPrefs.getStreamingQualityLevel(), qualityPrefs.getCellularQualityLevel(), level))
    }

    /** Opens the upsell for the premium tier, whose levels are locked now. */
    fun onUpsellClicked() {
        viewModelScope.launch {
            navigationEvents.navigate(NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.level(), false), null)
        }
    }

    /**
     * Saves the picked levels with the profile's other app params (as the preferences hold them); a level not given
     * keeps its value. The backend and the preferences take them; the rows are drawn again once the backend took them.
     */
    suspend fun qualityUpdateContinuation(downloadLevel: Int?, streamingLevel: Int?, cellularLevel: Int?) {
        val profileId = repository.getCurrentProfile()?.id ?: return
        val updated = AppParam(
            profileId,
            preferences.automaticPlayVideos,
            preferences.automaticPlayTrailers,
            preferences.automaticPlayNext,
            downloadLevel ?: preferences.videoQualityDownloadLevel,
            streamingLevel ?: preferences.videoQualityStreamLevel,
            cellularLevel ?: preferences.videoQualityCastingLevel,
        )
        val result = repository.updateAppParams(updated)
        if (result.status is ApiResultSuccess) {
            updateChannel.send(true)
        }
    }
}
