package app.core

import android.graphics.Bitmap
import android.util.SparseArray
import com.evnorix.ottplayer.prima.controller.PrimaMediaController

/** The ads overlay's player: the player fragment's view, whose ads, listeners and playback it drives. */
fun AdsFragment.getPlayer(): OttPlayerView = player.playerView

fun AdsFragment.getController(): PrimaMediaController = controller

/** The controller of the ad that is showing (null when none is). */
val OttPlayerView.adController: AdController?
    get() = adsManager

val OttPlayerView.adEventListeners: PlaybackListenerSet<AdEventListener>
    get() = onAdEventListeners

val OttPlayerView.videoAdListeners: PlaybackListenerSet<VideoAdListener>
    get() = onAdPlaybackListeners

/** Playback on or off: reading tells whether play is requested, setting plays or pauses. */
var OttPlayerView.playWhenReady: Boolean
    get() = isPlaying
    set(value) = setPlaying(value)

val OttPlayerView.currentPosition: Long
    get() = contentPosition

/**
 * Takes the seek thumbnail the ads overlay asks for at the ad's content position and keeps it in the
 * provider's thumbnail cache, so the seek preview has it once the break ends.
 */
class ReqBitmapLoadCallback(private val fragment: AdsFragment) : BitmapCache.LoadCallback {
    override fun onBitmapLoaded(assetId: Long, posMs: Int, bitmap: Bitmap) {
        val cache = fragment.player.mediaProvider?.getBitmapCache() ?: return
        val bitmaps = SparseArray<Bitmap>()
        bitmaps.put(posMs, bitmap)
        cache.putBitmaps(bitmaps)
    }
}
