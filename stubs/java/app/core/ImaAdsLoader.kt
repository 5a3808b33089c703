// Stand-in for media3-exoplayer-ima's ImaAdsLoader and its AdTagLoader (androidx.media3:media3-exoplayer-ima
// is not served): the VMAP is taken but no ad is played, so the content plays with an empty ad plan.
package app.core

import android.content.Context
import android.os.Bundle
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.evnorix.ottplayer.ads.AdProxy
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import java.io.IOException

class ImaAdsLoader(
    val context: Context,
    val configuration: ImaSupport.Configuration,
    val factory: Factory,
) : AdsLoader, AdsHost {
    class Factory

    @set:JvmName("assignPlayer")
    var player: Player? = null
    var playerSet: Boolean = false
    var adTagLoader: AdTagSession? = null
    var pendingAdWatchThreshold: Long = 0L
    var pendingState: Bundle? = null
    var adProxy: AdProxy? = null

    val session: AdTagSession? get() = adTagLoader

    override val adsLoader: AdTagSession? get() = adTagLoader

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        val session = adTagLoader ?: AdTagSession(adsId).also { created ->
            created.adWatchThreshold = pendingAdWatchThreshold
            created.adProxy = adProxy
            pendingState?.let { created.restoreState(it) }
            pendingState = null
            adTagLoader = created
        }
        // Unlike media3's ImaAdsLoader, which requests the ad tag through the IMA SDK, this stub
        // never loads the tag: it reports an ad plan built from the ads id alone, with no ad
        // groups.
        eventListener.onAdPlaybackState(session.adPlaybackState)
    }

    /**
     * The library's stop detaches the given event listener from the ad tag loader; here the call
     * is ignored.
     */
    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
        adTagLoader?.listeners?.forEach { it.onAdError(adGroupIndex, exception.toString()) }
    }

    override fun release() {
        adTagLoader = null
        player = null
        playerSet = false
    }

    /** One ad tag's state: its ad plan, watch threshold and the listeners told of ad errors. */
    class AdTagSession(val adsId: Any) {
        val listeners = ArrayList<PlayerListener>()
        var adWatchThreshold: Long = 0L
        var adWatchLastTime: Long = 0L
        var adPlaybackState: AdPlaybackState = AdPlaybackState(adsId)
        var adProxy: AdProxy? = null
        val adsManager: AdsManager? = null

        fun restoreState(state: Bundle) {
            adWatchThreshold = state.getLong("adWatchThreshold")
            adWatchLastTime = state.getLong("adWatchLastTime")
        }
    }

    /** The playing ad's data and its click-through, as IMA's ads manager gives them. */
    interface AdsManager {
        val currentAd: PlayingAd?

        fun clicked()
    }

    class PlayingAd(val duration: Double, val properties: AdInfo)
}

/** The ads loader's settings (IMA's ImaAdsLoader configuration). */
object ImaSupport {
    class Configuration(
        val adPreloadTimeoutMs: Long,
        val vastLoadTimeoutMs: Int,
        val mediaLoadTimeoutMs: Int,
        val focusSkipButtonWhenAvailable: Boolean,
        val playAdBeforeStartPosition: Boolean,
        val mediaBitrate: Int,
        val imaSdkSettings: ImaSdkSettings,
        val debugModeEnabled: Boolean,
    )
}
