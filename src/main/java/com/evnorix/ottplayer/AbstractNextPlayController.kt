/*
 * Drives an auto-play-next countdown for a player fragment. After attach registers playerListener,
 * progress updates start a linear ValueAnimator once playback nears the end, and cancel it when
 * the position moves back. When the animator ends without the cancelled flag set, playNext sends
 * PLAY_NEXT to listeners and gives the fragment a new active provider from the subclass's
 * createMediaProvider. Every path shares the cancelled flag: cancel and playNext set it before
 * stopping the animator, and progress below the threshold clears it.
 */
package com.evnorix.ottplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Parcel
import android.view.animation.LinearInterpolator
import androidx.annotation.CallSuper
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import app.core.AnimatorUpdateHandler
import app.core.CountdownOwner
import app.core.NextPlayListener
import app.core.NextPlayListener.NextPlayEvent
import app.core.PlaybackListenerSet
import app.core.PlaybackPositionListener
import app.core.PlaybackPositionListener.PlayerEvent
import app.core.WindowFocusListener
import app.core.writeBooleanCompat

abstract class AbstractNextPlayController : NextPlayController, CountdownOwner {

    final override var mediaInfo: MediaInfo? = null

    var fragment: OttPlayerFragment? = null

    /**
     * Guards onAnimationEnd: it is set before every cancel of the animator in this class, and
     * progress below the threshold resets it.
     */
    var cancelled = false

    /**
     * Runs from 0 to 1 at a constant rate over countdownDuration; reaching its end is what
     * advances to the next item.
     */
    override val countdownAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        interpolator = LinearInterpolator()
        addUpdateListener(AnimatorUpdateHandler(this@AbstractNextPlayController, 1))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator.cancel also delivers onAnimationEnd, so this check keeps a
                // cancelled countdown from playing the next item.
                if (!cancelled) {
                    playNext()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * The distance from the end of the media at which the countdown may start; onProgressChanged
     * compares position with duration minus this value.
     */
    internal var remainingThreshold: Long = Long.MAX_VALUE

    /**
     * Copied into the animator's duration each time a countdown starts.
     */
    internal var countdownDuration: Long = Long.MAX_VALUE

    private val nextPlayListeners = PlaybackListenerSet<NextPlayListener>(HashSet())

    /**
     * The listeners property below returns this same set; its getter is renamed for the JVM
     * because an unrenamed getter would clash with this method's getListeners signature.
     */
    final override fun getListeners(): PlaybackListenerSet<NextPlayListener> = nextPlayListeners

    /** The listeners under the property name the provider and the collectors read. */
    @get:JvmName("listenerSet")
    val listeners: PlaybackListenerSet<NextPlayListener> get() = nextPlayListeners

    /**
     * When false, progress updates are ignored and isCountingDown reports false.
     */
    internal var enabled = true

    val windowFocusListener = WindowFocusListener(this)

    val playerListener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlayerEvent) {
            when (event) {
                PlayerEvent.PREPARED -> onPrepared()
                // Pausing and resuming keeps the elapsed countdown in step with playback instead
                // of restarting it.
                PlayerEvent.PAUSE -> countdownAnimator.pause()
                PlayerEvent.PLAY -> countdownAnimator.resume()

                else -> Unit
            }
        }

        override fun onProgressChanged(position: Long, duration: Long) {
            // Nothing is counted down until enabled is true and a mediaInfo is set.
            if (!enabled || mediaInfo == null) return

            // Example: duration 600000 and remainingThreshold 20000 give 580000, so position
            // 590000 takes the start branch and 570000 the cancel branch.
            val threshold = duration - remainingThreshold
            if (position < threshold) {
                // Cancel active countdown
                if (countdownAnimator.isRunning) {
                    cancelled = true
                    countdownAnimator.cancel()
                    mediaInfo?.let { mediaInfo ->
                        ArrayList(nextPlayListeners.collection).forEach {
                            it.onNextPlayEvent(NextPlayEvent.CANCELED, mediaInfo)
                        }
                    }
                }
                // Cleared on every update below the threshold, so seeking back re-arms a countdown
                // that cancel or playNext had blocked.
                cancelled = false
            } else if (!cancelled && !countdownAnimator.isRunning) {
                // A countdown starts only while cancelled is false, the animator is idle and the
                // fragment reports buffering; COUNTDOWN_STARTED goes out before the animator
                // starts.
                if (fragment?.isBuffering() == true) {
                    mediaInfo?.let { mediaInfo ->
                        ArrayList(nextPlayListeners.collection).forEach {
                            it.onNextPlayEvent(NextPlayEvent.COUNTDOWN_STARTED, mediaInfo)
                        }
                    }
                    countdownAnimator.duration = countdownDuration
                    countdownAnimator.start()
                }
            }
        }

        override fun onPositionChanged(time: Long) = Unit

        override fun onVideoResolutionChanged(resolution: VideoResolution) = Unit
    }

    final override fun playNext() {
        // Without mediaInfo no listener is told and no provider is created.
        val mediaInfo = mediaInfo ?: return
        // Flagging before cancel stops the resulting onAnimationEnd from calling playNext again.
        cancelled = true
        countdownAnimator.cancel()

        ArrayList(nextPlayListeners.collection).forEach { it.onNextPlayEvent(NextPlayEvent.PLAY_NEXT, mediaInfo) }

        val mediaProvider = createMediaProvider()
        // The new provider is marked active before the fragment receives it.
        mediaProvider.active = true
        fragment?.mediaProvider = mediaProvider
    }

    protected abstract fun createMediaProvider(): CRaMediaProvider

    final override fun cancel() {
        cancelled = true
        countdownAnimator.cancel()

        // CANCELED is sent whenever mediaInfo is set, even if no countdown was running.
        mediaInfo?.let { mediaInfo ->
            ArrayList(nextPlayListeners.collection).forEach { it.onNextPlayEvent(NextPlayEvent.CANCELED, mediaInfo) }
        }
    }

    /**
     * A paused animator still counts as counting down.
     */
    final override fun isCountingDown(): Boolean =
        enabled && !cancelled && (countdownAnimator.isRunning || countdownAnimator.isPaused)

    @CallSuper
    open fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        // The fragment is stored first because progress callbacks read it; the window focus
        // listener is added only if the fragment already has a view.
        fragment.onPlaybackListeners.add(playerListener)
        fragment.view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
    }

    protected abstract fun onPrepared()

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only these two flags are parcelled; mediaInfo, fragment, thresholds and listeners are
        // not written.
        parcel.writeBooleanCompat(cancelled)
        parcel.writeBooleanCompat(enabled)
    }
}
