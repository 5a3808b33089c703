package app.core

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.evnorix.ottplayer.OttPlayerFragment
import java.util.Date
import kotlin.math.max

/** The dashboards' form of [lazyFindView]: the fragment passed first. */
fun <T : View> bindView(fragment: Fragment, @IdRes id: Int): Lazy<T> = fragment.lazyFindView(id)

/** Density-independent pixels to whole pixels. */
val Float.dp: Int
    get() = DimensionUtils.dpToPx(this).toInt()

/** Density-independent pixels to whole pixels. */
val Int.dp: Int
    get() = DimensionUtils.dpToPx(this).toInt()

/** Sets the view's laid-out width and height in pixels. */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

/** Play is requested or going on (the player view's state). */
val OttPlayerFragment.isPlaying: Boolean
    get() = playerView.isPlaying

/** The media provider is being loaded (its load thread runs). */
val OttPlayerFragment.isLoading: Boolean
    get() = playerView.loadThread != null

/** The player waits for data. */
val OttPlayerFragment.isBuffering: Boolean
    get() = playerView.buffering

/** How far (ms) playback is behind the end of the live window. */
val OttPlayerFragment.liveDelay: Long
    get() = max(0L, playerView.contentDuration - playerView.contentPosition)

/** The player's settings the live dashboard reads (restart date, controls on start): the player view's. */
val OttPlayerFragment.playerConfig: OttPlayerView
    get() = playerView

fun OttPlayerView.getLiveRestartDate(): Date? = liveRestartDate

/** Density-independent pixels to whole pixels (the VOD dashboard's form). */
fun dp(value: Float): Int = value.dp

/** The seek preview's fullscreen listener: the player hidden when a change starts, changed once it is done. */
interface PlayerChangeListener : FullscreenEventListener {
    fun onPlayerChanged(player: OttPlayerFragment, fullscreen: Boolean)

    fun onPlayerHidden(player: OttPlayerFragment, fullscreen: Boolean)

    override fun onFullscreenChanging(player: OttPlayerFragment, isFullscreen: Boolean) = onPlayerHidden(player, isFullscreen)

    override fun onFullscreenChanged(player: OttPlayerFragment, isFullscreen: Boolean) = onPlayerChanged(player, isFullscreen)
}

/** The provider's seek thumbnails, as a property. */
val com.evnorix.ottplayer.MediaProvider.bitmapCache: BitmapCache?
    get() = getBitmapCache()

val BitmapCache.isReady: Boolean
    get() = isReady()

val TimeBar.positionMarkLocation: Float
    get() = getPositionMarkLocation()

fun TimeBar.setPosition(value: Long) {
    position = value
}

fun TimeBar.setBufferedPosition(value: Long) {
    bufferedPosition = value
}

fun TimeBar.setDuration(value: Long) {
    duration = value
}

fun TimeBar.setWindowDuration(value: Long?) {
    windowDuration = value
}

// The VOD dashboard's names for the player fragment's state and actions.

fun OttPlayerFragment.togglePause() = playerView.setPlaying(!playerView.isPlaying)

fun OttPlayerFragment.togglePlayToFullscreen() = setFullscreen(!isFullscreen)

/** After a cast device was chosen: playback moves to (or back from) the cast screen. */
fun OttPlayerFragment.resetPlayAfterScreenChange() = playerView.setCastingMedia(!playerView.isCasting)

fun OttPlayerFragment.stopPlayer() = playerView.setPlaying(false)

fun OttPlayerFragment.seekTo(position: Long) = playerView.setContentPosition(position)

val OttPlayerFragment.isLive: Boolean
    get() = playerView.isLive

/** The stream carries its ads inside (a DAI source). */
val OttPlayerFragment.isServerSideAdInserted: Boolean
    get() = playerView.currentStreams?.firstOrNull() is StreamSource.DaiSource

val OttPlayerFragment.duration: Long
    get() = playerView.contentDuration

val OttPlayerFragment.currentPosition: Long
    get() = contentPosition

/** The dashboards' "portrait" layout is the fullscreen player (title, close button, exit icon). */
val OttPlayerFragment.isPortrait: Boolean
    get() = isFullscreen

/** The player view, whose buffered position and ad groups the time bar shows. */
val OttPlayerFragment.sightings: OttPlayerView
    get() = playerView

/** The provider has seek thumbnails. */
val OttPlayerView.isSightings: Boolean
    get() = mediaProvider?.getBitmapCache() != null

fun OttPlayerFragment.getCachedMediaProvider(): com.evnorix.ottplayer.MediaProvider? = mediaProvider

val OttPlayerFragment.isInitializing: Boolean
    get() = isLoading

val OttPlayerFragment.isSighting: Boolean
    get() = isBuffering

fun com.evnorix.ottplayer.NextPlayController.getNextMediaInfo(): com.evnorix.ottplayer.model.MediaInfo? = mediaInfo

/** The cast chooser is the player's own (opened by the callback's screen change), so the callback runs at once. */
fun android.content.Context.showCastSheet(onScreenChosen: () -> Unit) = onScreenChosen()

/** The resolution choice is in the player's settings sheet, which [onShowSideSheet] opens. */
fun android.content.Context.showResolutionSheet(player: OttPlayerFragment, anchor: View, onShowSideSheet: () -> Unit) =
    onShowSideSheet()

fun OttPlayerView.getContentBufferedPosition(): Long = contentBufferedPosition

fun OttPlayerView.getAdGroups(): List<AdGroup> = adGroups

fun Float.toPx(): Int = dp

fun View.resize(width: Int, height: Int) = setSize(width, height)
