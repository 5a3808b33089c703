package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SettingsViewModel(
    val repository: ConfigUpdater,
    val navigator: AuthRepository,
    val tracker: AppPreferences,
    val prefs: AnalyticsTracker2,
    dispatchers: ConfigRepository
) : ViewModelBase() {

    val eventChannel: Channel<Boolean> = ChannelKt.a(0, null, 7)
    val eventFlow = AwaitHelper.receiveAsFlow(eventChannel)
    @Suppress("UNCHECKED_CAST")
    val actionChannel = ChannelFactory.create(1, null, 6) as Channel<Triple<Boolean?, Boolean?, Boolean?>>
    val stateFlow = ScopeFactory.create(dispatchers.dispatcher())
    /**
     * Actions must stay quiet for 300 ms before debouncedActions updates, so rapid flag changes
     * collapse into the last one.
     */
    val debouncedActions = AwaitHelper.stateIn(
        AwaitHelper.debounce(actionChannel, 300L),
        ByteEscaper.viewModelScope(this)
    )
    var profile: Job? = null
    var analyticsEnabled: Boolean? = null
    var marketingEnabled: Boolean? = null
    var adsEnabled: Boolean? = null

    // Only the given flags overwrite the stored ones; the combined state is then emitted.
    suspend fun applyFlags(analyticsEnabled: Boolean? = null, marketingEnabled: Boolean? = null, adsEnabled: Boolean? = null) {
        analyticsEnabled?.let { this.analyticsEnabled = it }
        marketingEnabled?.let { this.marketingEnabled = it }
        adsEnabled?.let { this.adsEnabled = it }
        // Kept in the device's preferences in the order the screen sends them (immediate, video
        // preview, next chapter), which the screen compares the toggles with.
        analyticsEnabled?.let { tracker.trackStripOpen = it }
        marketingEnabled?.let { tracker.trackEnd = it }
        adsEnabled?.let { tracker.trackRien = it }
        // Flags never given are sent as null until a value first arrives.
        actionChannel.trySend(Triple(this.analyticsEnabled, this.marketingEnabled, this.adsEnabled))
        // The profile's app settings (customData) take the preferences as they now stand.
        repository.execute(ConfigUpdater.Params(mapOf("automaticPlayVideos" to tracker.automaticPlayVideos,
            "automaticPlayTrailers" to tracker.automaticPlayTrailers, "automaticPlayNext" to tracker.automaticPlayNext,
            "videoQualityDownloadLevel" to tracker.videoQualityDownloadLevel, "videoQualityStreamLevel" to tracker.videoQualityStreamLevel,
            "videoQualityCastingLevel" to tracker.videoQualityCastingLevel)))
    }

    /** The app's tracker, as the screen names it. */
    val analytics: AnalyticsTracker2
        get() = prefs

    /** The toggles as the user set them (immediate, video preview, next chapter); they settle through debouncedActions. */
    fun onTogglesChanged(immediate: Boolean, videoPreview: Boolean, nextChapter: Boolean) {
        actionChannel.trySend(Triple(immediate, videoPreview, nextChapter))
    }
}
