package app.core

import androidx.media3.common.Player
import androidx.media3.common.Timeline

// Minified media3 Player and Timeline member names that the player view and fragment call, handing
// on to the named members.

/** getPlaybackState(), one of Player.STATE_*. */
fun Player.c(): Int = playbackState

/** prepare(). */
fun Player.b() = prepare()

/** seekTo(positionMs). */
fun Player.d(positionMs: Long) = seekTo(positionMs)

/** setVolume(volume), 0 to 1. */
fun Player.f(volume: Float) = setVolume(volume)

/** isPlayingAd(). */
fun Player.h(): Boolean = isPlayingAd

/** setPlayWhenReady(playWhenReady). */
fun Player.p(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

/** removeListener(listener). */
fun Player.t(listener: Player.Listener) = removeListener(listener)

/** addListener(listener). */
fun Player.w(listener: Player.Listener) = addListener(listener)

/** isCurrentMediaItemLive(). */
fun Player.v(): Boolean = isCurrentMediaItemLive

/** getCurrentTimeline(). */
fun Player.y(): Timeline = currentTimeline

/** getPlayWhenReady(). */
fun Player.A(): Boolean = playWhenReady

/** getDuration() in milliseconds. */
fun Player.C(): Long = duration

/** getCurrentPeriodIndex(). */
fun Player.D(): Int = currentPeriodIndex

/** getContentPosition() in milliseconds. */
fun Player.G(): Long = contentPosition

/** getCurrentMediaItemIndex(), the window index. */
fun Player.J(): Int = currentMediaItemIndex

/** clearVideoSurfaceView(surfaceView). */
fun Player.K(surfaceView: android.view.SurfaceView?) = clearVideoSurfaceView(surfaceView)

/** getContentBufferedPosition() in milliseconds. */
fun Player.O(): Long = contentBufferedPosition

/** clearVideoSurface(). */
fun Player.P() = clearVideoSurface()

/** isEmpty(). */
fun Timeline.p(): Boolean = isEmpty

/** getWindowCount(). */
fun Timeline.o(): Int = windowCount

/** getPeriod(periodIndex, period, setIds). */
fun Timeline.f(periodIndex: Int, period: Timeline.Period, setIds: Boolean): Timeline.Period = getPeriod(periodIndex, period, setIds)

/** getAdGroupTimeUs(adGroupIndex): C.TIME_END_OF_SOURCE (Long.MIN_VALUE) for a post-roll. */
fun Timeline.Period.b(adGroupIndex: Int): Long = getAdGroupTimeUs(adGroupIndex)

/** durationUs. */
val Timeline.Period.f: Long get() = durationUs

/** adPlaybackState. */
val Timeline.Period.i: androidx.media3.common.AdPlaybackState get() = adPlaybackState

/** positionInWindowUs. */
val Timeline.Period.g: Long get() = positionInWindowUs

/** getWindow(windowIndex, window). */
fun Timeline.m(windowIndex: Int, window: Timeline.Window): Timeline.Window = getWindow(windowIndex, window)

/** durationUs. */
val Timeline.Window.p: Long get() = durationUs

/** firstPeriodIndex. */
val Timeline.Window.q: Int get() = firstPeriodIndex

/** lastPeriodIndex. */
val Timeline.Window.r: Int get() = lastPeriodIndex
