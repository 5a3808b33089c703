package app.core

import android.content.Context
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.model.Token
import com.evnorix.ottplayer.mux.cra.CRaMuxCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.AppParamsDao as LocalCache

/**
 * Builds what the player plays (the online Prima provider, OnlineMediaProviderCoroutine) and sets up the
 * player's user-bound collectors. Its parts are the ones ProvidePlaybackRepositoryDefinition passes (its eighth,
 * read as `MediaResolver`, a kotlin-reflect interface nothing implements or calls, is not taken);
 * OnlineMediaProviderCoroutine reads it as its `helper` (PlayerHelper): the signed-in user, the current
 * profile, the device's slot/id/tier, the access token, the session load and the ads rule.
 */
class PlaybackRepository(
    private val collectorAdapter: CollectorAdapter,
    private val stripCache: StripCache,
    private val saveDownloadedMediaUseCase: SaveDownloadedMediaUseCase,
    private val progressTracker: ProgressTracker,
    private val localCache: LocalCache,
    private val castSessionSource: CastSessionSource,
    private val qualityTracker: QualityTracker,
    private val contentFilter: ContentFilter
) : KoinComponent {

    /** The app's context (the fragment reads the app name through it). */
    val context: Context by inject()

    /** Where the fragment runs the collectors' setup: it outlives the screen. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The signed-in user (get(): the session's UserInfo). */
    val userInfoStore: CollectorAdapter get() = collectorAdapter

    /** The current profile (get(): its UserProfile). */
    val profileStore: StripCache get() = stripCache

    /** The device's play slot, id and subscription tier. */
    val deviceSettings: QualityTracker get() = qualityTracker

    /** The access token the player's requests carry. */
    val token: Token? get() = progressTracker.token()

    /** Loads the user's session (DataStore errors are thrown as DataStoreException). */
    suspend fun loadSession() {
        collectorAdapter.fetchSession()
    }

    /** Whether the stream carries ads for this user, content and tier. */
    fun isAdsEnabled(isAnonymous: Boolean, isGuest: Boolean, tierId: Int): Boolean =
        contentFilter.allowsAds(isAnonymous, isGuest, tierId)

    /**
     * The online provider of content [id]: null when the session cannot be loaded. [endCreditsTime] (ms)
     * is where the end credits start; [isNextAutoplay] lets the next item start by itself.
     */
    suspend fun fetchPlayback(id: String, isNextAutoplay: Boolean, endCreditsTime: Long?, isGuest: Boolean): Any? =
        OnlineMediaProviderCoroutine(this, stripCache.get() == null, isGuest, id, isNextAutoplay, endCreditsTime)()

    /** Adds the user-bound collector (Mux with the user's id) once the user is known. */
    suspend fun setupCollectors(fragment: OttPlayerFragment?) {
        val userId = collectorAdapter.getUser()?.id
        withContext(Dispatchers.Main) {
            fragment?.analyticsCollectors?.add(CRaMuxCollector(userId))
        }
    }
}

/** The signed-in user's id, as the player's backend takes it. */
val UserInfo.id: String get() = uuid

/** The signed-in user, as OnlineMediaProviderCoroutine reads it from its store. */
suspend fun CollectorAdapter.get(): UserInfo? = getUser()

/** OnlineMediaProviderCoroutine's helper is the repository that starts it. */
typealias PlayerHelper = PlaybackRepository
