package app.core

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evnorix.ottplayer.offline.StoredMediaProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class PlayerBasedViewModel(
    val application: Application,
    val scope: ContentDetailUseCases,
    val mediaRepository: LocalStoreManager,
    val playbackRepository: PlaybackRepository,
    private val featureFlags: DownloadedMediaDao,
    private val playerStateHolder: ConnectionStateManager,
    val sessionStore: NavigationEvents,
    val errorReporter: ErrorDialogs,
    dispatchers: ConfigRepository,
    // getAnalytics() below keeps its JVM name; the logout job reads the tracker as a property.
    @get:JvmName("analyticsTracker") val analytics: AnalyticsTracker2,
    val playerConfig: FirebaseRemoteConfig,
    private val accountInfo: AppPreferences,
    val playerAnalytics: Tracker,
    private val adConfig: TextLogger
) : DeeplinkBaseViewModel(
    dispatchers,
    sessionStore
) {
    private val _mediaProvider = MutableStateFlow<com.evnorix.ottplayer.MediaProvider?>(null)
    val mediaProvider = _mediaProvider.asStateFlow()

    /**
     * Buffers at most one pending event; a second send suspends until the first is received.
     */
    private val _mediaProviderChannel = Channel<Any?>(1)
    val mediaProviderEvents = _mediaProviderChannel.receiveAsFlow()

    private val _streamEvents = MutableStateFlow<Any?>(null)
    val streamEvents = _streamEvents.asStateFlow()

    var mediaId:String? = null

    var mediaUrl:String? = null

    fun getOfflineRepository(): LocalStoreManager {
        return mediaRepository
    }

    fun getAnalytics(): AnalyticsTracker2 {
        return analytics
    }

    /**
     * When z is true, str is always fetched as an online stream. Otherwise, stored media for str
     * is looked up first and connectivity decides what is emitted.
     */
    fun prepareMediaProvider(str: String?, z: Boolean) {
        if (z) {
            viewModelScope.launch(dispatchers.ioDispatcher) {
                // A null id ends the launch with no dialog and no emission.
                if (str == null) return@launch

                if (playerStateHolder.connectionStateFlow.value is ConnectionState.Connected) {
                    handleOnlineData(str, true, null)
                } else {
                    errorReporter.showDialog(18)
                }
            }
        } else {
            viewModelScope.launch(dispatchers.ioDispatcher) {
                val mediaId2: StoredMediaProvider? = str?.run {
                    mediaRepository.getStoredMedia(this)
                }
                if (playerStateHolder.connectionStateFlow.value is ConnectionState.Connected) {
                    if (mediaId2 != null) {
                        _mediaProvider.emit(mediaId2)
                    }
                    // Called with false when nothing is stored for str; the stored provider is
                    // emitted only when found.
                    onMediaProviderPrepared(mediaId2 != null)
                } else if (mediaId2 != null) {
                    // Offline, stored media is emitted only when getBrightnessLevel() exceeds
                    // SubscriptionTier.FREE.level.
                    if (accountInfo.getBrightnessLevel() > SubscriptionTier.FREE.level) {
                        _mediaProvider.emit(mediaId2)
                    } else {
                        errorReporter.showDialog(15)
                    }
                } else {
                    errorReporter.showDialog(18)
                }
            }
        }
    }

    open fun onMediaProviderPrepared(success: Boolean) {
        // Nothing stored for the asked media (mediaId, set before the ask, as the next-episode path
        // does): it is fetched online, as a play of the signed-in viewer (false: not the online-only
        // path of prepareMediaProvider's first branch, which live channels take).
        // The collector's media-change hook asks for what the player has just loaded: not again.
        if (!success && _mediaProvider.value?.getMediaInfo()?.id != mediaId) viewModelScope.launch(dispatchers.ioDispatcher) { handleOnlineData(mediaId, false, null) }
    }

    // Signs the account out (the player's slot and access-token dialogs call it).
    suspend fun logout() {
        PlayerLogoutJob(this).run()
    }

    suspend fun handleOnlineData(id: String?, isOnline: Boolean, startOffsetSeconds: Long?) {
        if (id == null) return

        // The second argument is true only when isDarkMode is set and isOnline is false. The
        // offset goes from seconds to milliseconds, e.g. 90 becomes 90000, and null stays null.
        val streamData = playbackRepository.fetchPlayback(
            id,
            accountInfo.isDarkMode && !isOnline,
            startOffsetSeconds?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds,
            isOnline
        )

        // Replaces any previous value held in mediaProvider.
        _mediaProvider.emit(streamData as com.evnorix.ottplayer.MediaProvider?)
    }

    /** The provider flow under the live tab's name; what it holds is a media provider (online or stored). */
    @Suppress("UNCHECKED_CAST")
    protected val mediaProviderState: MutableStateFlow<com.evnorix.ottplayer.MediaProvider?>
        get() = _mediaProvider as MutableStateFlow<com.evnorix.ottplayer.MediaProvider?>

    /** The network state the live tab asks before it plays. */
    protected val networkMonitor: ConnectionStateManager
        get() = playerStateHolder

    /** The account's preferences, as the live tab asks them whether this is the first launch. */
    protected val launchState: AppPreferences
        get() = accountInfo

    /** The live tab's name for [prepareMediaProvider]: with online true the id's stream is fetched. */
    fun loadOnlineData(id: String?, online: Boolean) = prepareMediaProvider(id, online)
}
