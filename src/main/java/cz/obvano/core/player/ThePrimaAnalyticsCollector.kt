/*
 * Extends the Prima analytics collector so that events carrying an event name get item, account
 * and screen fields added and are logged to Firebase Analytics. It also relays player, ad and
 * media-provider events to optional callbacks. attach registers three listeners on the player
 * fragment and starts a coroutine scope that turns progress and pause state into the rated flag.
 * detach removes those listeners and cancels that scope, so the two calls pair up. Account fields
 * load once in a background coroutine at construction.
 */
package cz.obvano.core.player

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.prima.collector.PrimaAnalyticsCollector
import app.core.AdEventListener
import app.core.AdInfo
import app.core.AnalyticsTracker2
import app.core.AppPreferences
import app.core.AuthRepository
import app.core.PlaybackPositionListener as PlaybackListener
import app.core.PlayerEventListener
import app.core.RatingManager
import app.core.SubscriptionTier
import app.core.addListener
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.VideoDetail
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.br7
import app.core.brightnessLevel

class ThePrimaAnalyticsCollector() : PrimaAnalyticsCollector(), KoinComponent {

    /**
     * Invoked when the ad at position 0 starts.
     */
    var onStarted: (() -> Unit)? = null
    /**
     * Invoked with the player's current provider on every MEDIA_PROVIDER_LOADED after the first.
     */
    var onMediaProviderChanged: ((MediaProvider?) -> Unit)? = null
    /**
     * Invoked when the last ad of a break is skipped or completed.
     */
    var onItemFinished: (() -> Unit)? = null
    var onEnded: (() -> Unit)? = null
    var onPlay: (() -> Unit)? = null

    /** The content detail's names for the hooks above: the first ad starts, the last ad ends, playback starts. */
    var onUpsellShow: (() -> Unit)? by ::onStarted
    var onUpsellHide: (() -> Unit)? by ::onItemFinished
    var onPlaybackStarted: (() -> Unit)? by ::onPlay
    /** The content detail's check on each PLAY (a stored item deleted meanwhile stops playback). */
    var onContentPlaying: (() -> Unit)? = null

    /**
     * Koin's inject() resolves these lazily, on first access.
     */
    private val sessionManager: AppPreferences by inject()
    private val profileRepository: AuthRepository by inject()
    private val firebaseAnalytics: FirebaseAnalytics by inject()
    private val screenInfo: AnalyticsTracker2 by inject()
    private val playbackState: RatingManager by inject()

    /**
     * Set by attach and cleared by detach, which needs it to remove the same listener instances.
     */
    var playerFragment: OttPlayerFragment? = null
    var contentDetail: IContentDetail? = null
    var channel: String? = null
    var playSource: String? = null
    /**
     * When set, this takes precedence over the detail's itemId and alternativeItemId in both
     * commonParams and itemParams.
     */
    var itemIdOverride: String? = null
    /**
     * Written through toString, so an unset id is sent as the text null.
     */
    var playerInstanceId: Long? = null

    /**
     * Stays anonym until the init coroutine finishes. Events dispatched before that carry this
     * default and null user and profile ids.
     */
    private var accountType = "anonym"
    private var primaUserId: String? = null
    private var primaProfileId: String? = null

    /**
     * Latest playback position as a rounded percentage of duration, fed by onProgressChanged.
     */
    private val progressPercent = MutableStateFlow(0)

    /**
     * True only while the last player event was PAUSE, because every other event resets it.
     */
    private val paused = MutableStateFlow(false)

    /**
     * Owns the rated-state collection. It is replaced on each attach and cancelled on detach.
     */
    private var ratedScope: CoroutineScope? = null

    init {
        val scope = CoroutineScope(Dispatchers.Default)

        scope.launch {
            // Picks the tier whose level equals the stored brightnessLevel and uses its lowercased
            // name. A level with no match falls back to anonym.
            accountType = SubscriptionTier.values()
                .firstOrNull { it.level == sessionManager.brightnessLevel }?.name?.lowercase()
                ?: "anonym"
            primaUserId = sessionManager.userId()
            primaProfileId = profileRepository.get()?.id
        }
    }

    /**
     * item_id resolves to the override, then itemId, then alternativeItemId, and finally the text
     * null.
     */
    override fun commonParams(): Bundle = super.commonParams().apply {
        putString("player_instance_id", playerInstanceId.toString())

        putString(
            "item_id",
            itemIdOverride ?: contentDetail?.additionals?.itemId ?: contentDetail?.additionals?.alternativeItemId ?: "null"
        )

        putString("account_type", accountType)
        // A null id is put as-is here; dispatchEvent later turns such null values into the text
        // null.
        putString("prima_user_id", primaUserId)
        putString("prima_profile_id", primaProfileId)
    }

    override fun detach() {
        playerFragment?.adEventListeners?.remove(playlistListener)
        playerFragment?.playbackListeners?.remove(playbackListener2)
        playerFragment?.playerEventListeners?.remove(mediaProviderListener)
        playerFragment = null
        ratedScope?.cancel()
        ratedScope = null
        super.detach()
    }

    override fun offsetParams(): Bundle = super.offsetParams().apply {
        putString("channel", channel ?: "null")
    }

    override fun itemParams(): Bundle = super.itemParams().apply {
        // The elvis form writes the key only when the base bundle lacks it, so a value from
        // super.itemParams wins over the lowercased content type.
        getString("item_category") ?: putString(
            "item_category",
            contentDetail?.type?.name?.lowercase() ?: "null"
        )

        // Categories are joined with bare commas, so [news, sport] gives news,sport. Unlike the
        // other category keys, this one is written unconditionally.
        putString(
            "item_category2",
            contentDetail?.additionals?.categories?.joinToString(separator = ",", transform = { it }) ?: "null"
        )

        // Written only when the base bundle lacks it and the detail has a subcategory; otherwise
        // the key stays absent.
        getString("item_category3") ?: contentDetail?.additionals?.subcategory?.let {
            putString("item_category3", it)
        }

        // A detail of another type gets the text null. A matched type with no show or brand puts
        // null, which dispatchEvent later rewrites.
        getString("item_brand") ?: putString(
            "item_brand",
            when (val cDetail = contentDetail) {
                is VideoDetail -> cDetail.show?.brand
                is ShowDetail -> cDetail.brand
                is BonusDetail -> cDetail.show?.brand
                else -> "null"
            }
        )

        putString(
            "item_id",
            itemIdOverride ?: contentDetail?.additionals?.itemId ?: contentDetail?.additionals?.alternativeItemId ?: "null"
        )
        putString("play_source", playSource)
        putInt("price", 0)
    }

    override fun dispatchEvent(bundle: Bundle) {
        // Only bundles with event_name are sent, and others are dropped without logging. The name
        // is removed from the parameters and used as the Firebase event name.
        bundle.getString("event_name")?.let { eventName ->
            bundle.remove("event_name")

            // putAll overwrites same-named keys already in the bundle with the tracker's screen
            // fields.
            Bundle().apply {
                putString("screen_type", screenInfo.screenType().value())
                putString("screen_name", screenInfo.screenName())
                putString("screen_path", screenInfo.screenPath())
            }.let { diffBundle ->
                bundle.putAll(diffBundle)
            }

            bundle.putString("device_id", sessionManager.deviceId())

            // Null values become the text null before the parameters are logged and sent.
            bundle.keySet().forEach {
                if (bundle.get(it) == null) {
                    bundle.putString(it, "null")
                }
            }

            val logNumber = Random.nextInt()

            bundle.keySet().forEach {
                if (bundle.get(it).toString().contains("TODO")) {
                    br7.e("log N.$logNumber -> $it - ${bundle.get(it)}")
                } else {
                    br7.a("log N.$logNumber -> $it - ${bundle.get(it)}")
                }
            }
            br7.a("------------------")

            firebaseAnalytics.logEvent(eventName, bundle)
            br7.c("Analytics Logging event $eventName")
        }
    }

    override fun attach(playerFragment: OttPlayerFragment) {
        this.playerFragment = playerFragment
        // Cancels the scope from any earlier attach before creating a new one, so only one
        // rated-state collector runs.
        ratedScope?.cancel()
        val scope = CoroutineScope(Dispatchers.Default)
        ratedScope = scope

        // Paused at or past 95 % of the content
        combine(progressPercent, paused) { progress, isPaused -> isPaused && progress >= 95 }
            .stateIn(scope, SharingStarted.Eagerly, false)
            .onEach {
                br7.f("emitPlayedPausedAtLimit, pause: $it")
                playbackState.ratedState.value = it
            }
            .launchIn(scope)

        playerFragment.adEventListeners.addListener(playlistListener)
        playerFragment.playbackListeners.addListener(playbackListener2)
        playerFragment.playerEventListeners.addListener(mediaProviderListener)
        super.attach(playerFragment)
    }

    private val playbackListener2 = object : PlaybackListener {
        override fun onPlayerEvent(event: PlaybackListener.PlayerEvent) {
            // On PLAY, onPlay runs first and onContentPlaying second.
            if (event == PlaybackListener.PlayerEvent.PLAY) {
                onPlay?.invoke()
                onContentPlaying?.invoke()
            }
            if (event == PlaybackListener.PlayerEvent.END) {
                onEnded?.invoke()
            }
            paused.value = event == PlaybackListener.PlayerEvent.PAUSE
        }

        override fun onProgressChanged(position: Long, duration: Long) {
            // Position 57000 of duration 60000 gives 95.0, which rounds to 95.
            progressPercent.value = (position.toFloat() / duration * 100).roundToInt()
        }

        override fun onPositionChanged(position: Long) {
        }

        override fun onVideoResolutionChanged(resolution: VideoResolution) {
        }
    }

    private val playlistListener = object : AdEventListener {
        override fun onAdEvent(type: AdInfo.AdType, index: Int) {
        }

        override fun onProgress(event: AdEventListener.AdEventType, index: AdInfo) {
            when (event) {
                AdEventListener.AdEventType.STARTED -> {
                    // Only position 0 fires onStarted, so later ads in the same break do not.
                    when (index.position) {
                        0 -> { onStarted?.invoke() }
                        else -> {}
                    }
                }
                AdEventListener.AdEventType.SKIPPED -> {
                    // Skip only last item
                    when (index.position + 1) {
                        index.count -> onItemFinished?.invoke()
                        else -> {}
                    }
                }
                AdEventListener.AdEventType.COMPLETED -> {
                    when (index.position + 1) {
                        index.count -> onItemFinished?.invoke()
                        else -> {}
                    }
                }
                else -> { }
            }
        }

        override fun onError(code: Int, message: String) {
        }
    }

    /**
     * Lets the first MEDIA_PROVIDER_LOADED pass silently. Nothing resets it, so it stays true
     * across detach and a later attach.
     */
    private var mediaProviderLoadedOnce = false

    private val mediaProviderListener = PlayerEventListener { player, event ->
        if (event == PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_LOADED) {
            if (mediaProviderLoadedOnce) {
                onMediaProviderChanged?.invoke(player.mediaProvider)
            } else {
                mediaProviderLoadedOnce = true
            }
        }
    }

    /**
     * Writes only a placeholder int. createFromParcel reads it back and builds a fresh collector,
     * so hooks, content detail and ids are not kept.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ThePrimaAnalyticsCollector> {
        override fun createFromParcel(parcel: Parcel): ThePrimaAnalyticsCollector {
            parcel.readInt()
            return ThePrimaAnalyticsCollector()
        }

        override fun newArray(size: Int): Array<ThePrimaAnalyticsCollector?> {
            return arrayOfNulls(size)
        }
    }
}
