/*
 * Totals watched time by summing forward position steps while playing, and reports each new total
 * to the callback. The constructor hooks a WatchDurationListener into the player, which sets
 * playing and resets lastPosition.
 */
package com.evnorix.ottplayer.utils

import android.os.Bundle
import app.core.OttPlayerView
import app.core.WatchDurationReporter

class WatchDurationCounter(player: OttPlayerView, listener: WatchDurationReporter) {
	@JvmField
	val callback: DurationCallback

	@JvmField
	var watchedDuration = 0L
	@JvmField
	var lastPosition = Long.MIN_VALUE
	@JvmField
	var playing = false

	init {
		callback = listener
		val listeners = player.onPlaybackListeners
		val positionListener = WatchDurationListener(this)
		listeners.add(positionListener)
	}

	fun updatePosition(position: Long) {
		if (!playing) return
		// Long.MIN_VALUE means there is no baseline yet, and only forward steps count. For
		// example, a last position of 1000 and a position of 1500 add 500. A backward step adds
		// nothing but becomes the new baseline.
		if (lastPosition != Long.MIN_VALUE && lastPosition < position) {
			watchedDuration += position - lastPosition
			callback.onDurationUpdate(watchedDuration)
		}
		lastPosition = position
	}

	fun restoreState(state: Bundle) {
		lastPosition = state.getLong("WatchDurationCounter:STATE_LAST_POSITION")
		watchedDuration = state.getLong("WatchDurationCounter:STATE_DURATION")
	}

	interface DurationCallback {
		fun onDurationUpdate(newDuration: Long)
	}
}
