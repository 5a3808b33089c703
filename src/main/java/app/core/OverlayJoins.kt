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
