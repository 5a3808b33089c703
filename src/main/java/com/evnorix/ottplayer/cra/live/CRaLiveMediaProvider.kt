package com.evnorix.ottplayer.cra.live

import android.net.Uri
import android.os.Parcel
import app.core.PlaybackEvent
import app.core.PlaybackPositionListener
import app.core.StreamSource
import app.core.toUri
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution
import java.util.Date

/**
 * Keeps a time-shift offset in millis and passes it to the player as the offsetSeconds query
 * parameter of each GeneralSource.
 */
abstract class CRaLiveMediaProvider() : MediaProvider {

    private var fragment: OttPlayerFragment? = null

    /* position when last setPosition was called, in millis */
    private var position = 0L

    /* time when the position was last set, in millis */
    private var startTime: Long? = null

    /**
     * Long.MAX_VALUE marks that no position report has arrived since the last reset.
     */
    private var lastEventTime = Long.MAX_VALUE
    private var accumulated = 0L

    /* upper bound of the position, in millis */
    protected var duration = 0L

    /* listener that accumulates the progress reported between position updates */
    private val listener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        }

        override fun onVideoResolutionChanged(resolution: VideoResolution) {
        }

        override fun onPositionChanged(position: Long) {
            val lastEventTimeValue = lastEventTime
            // the first report after a position change only sets the reference value
            if (lastEventTimeValue != Long.MAX_VALUE) {
                // Example: after reports of 1000 and 4000, accumulated is 3000.
                accumulated += position - lastEventTimeValue
            }
            lastEventTime = position
        }

        override fun onProgressChanged(playbackPosition: Long, bufferedPosition: Long) {
        }
    }

    constructor(parcel: Parcel) : this() {
        // Version written by writeToParcel; it is read and discarded.
        parcel.readInt()
        this.accumulated = parcel.readLong()
        this.duration = parcel.readLong()
        val prevPos = parcel.readLong()
        val lastPlayback = parcel.readLong()
        // Time spent parcelled is added. A position of 60000 written at T and read at T+5000 gives
        // 65000, which setPosition then clamps to duration.
        val updatedPos = prevPos + System.currentTimeMillis() - lastPlayback
        setPosition(updatedPos)
    }

    abstract fun getSlots(): List<StreamSource>
    abstract fun isSeekable(): Boolean?

    /* get the current (adjusted) position of the media, in millis */
    fun getPosition(): Long {
        return if (isSeekable() == true) {
            // Wall time since the last set, minus played progress. Set to 30000, then 10 s paused
            // gives 40000, while 10 s of playback keeps it at 30000.
            startTime?.let { System.currentTimeMillis() + position - it - accumulated }
                ?: position
        } else {
            0
        }
    }

    /* set the position to the given time, in millis */
    fun setPosition(newPosition: Long) {
        if (isSeekable() != true) return

        // clamp the new position within the bounds
        position = if (newPosition > duration) duration else if (newPosition < 0L) 0L else newPosition
        startTime = System.currentTimeMillis()
        // These resets belong together. Otherwise progress reported before this set would be
        // subtracted again from the new position.
        lastEventTime = Long.MAX_VALUE
        accumulated = 0
        // Slots are built after the reset so they carry the new offset; with no fragment (as in
        // the Parcel constructor, before a subclass has read its fields) none are built.
        fragment?.setMediaItems(buildSlots())
    }

    /**
     * Integer division drops the remainder: 65500 ms gives offsetSeconds=65.
     */
    fun buildSlots() = getSlots().map { source ->
        when (source) {
            is StreamSource.GeneralSource -> {
                // Each original parameter name is re-added once with its first value.
                // queryParameterNames is a set and getQueryParameter returns the first value.
                val uri = source.url.toUri()
                // the time-shift offset parameter goes before the original query parameters
                val builder = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                    .fragment(uri.fragment)
                    .appendQueryParameter("offsetSeconds", (getPosition() / 1000).toString())

                // add the original query parameters
                uri.queryParameterNames.forEach { builder.appendQueryParameter(it, uri.getQueryParameter(it)) }

                source.copy(url = builder.build().toString())
            }
            else -> source
        }
    }

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        val registry = fragment.onPlaybackListeners
        registry.add(listener)
        // Only the first attach starts the clock; re-attaching keeps the running offset.
        if (startTime == null) {
            startTime = System.currentTimeMillis()
        }
    }

    override fun detach() {
        // Removing the listener stops a detached provider from accumulating progress.
        fragment?.let { it.onPlaybackListeners.remove(listener) }
        fragment = null
    }

    override fun resolvePosition(defaultValue: Long): Long? {
        return if (isSeekable() == true) getPosition() else defaultValue
    }

    override fun isPositionAvailable(position: Long): Boolean {
        if (isSeekable() != true) return false
        val clamped = if (position < 0L) 0L else if (position > duration) duration else position
        setPosition(clamped)
        return true
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus && fragment?.isBehindLiveEdge() == true) {
            // Re-applying the current position rebuilds the sources at that offset.
            setPosition(getPosition())
        }
    }

    override fun onPlaybackEvent(event: PlaybackEvent): Boolean {
        when (event) {
            is PlaybackEvent.Ended.Stopped -> {
                // Restarts the sources at the current offset and reports the Stopped event as
                // handled.
                setPosition(getPosition())
                return true
            }
        }
        return false
    }

    override fun seekToDate(date: Date?): Boolean {
        if (isSeekable() != true) return false
        // A null date goes to offset 0.
        if (date == null) {
            setPosition(0L)
        } else {
            // Distance from the date to now. A date outside 0..duration is ignored, yet true is
            // still returned.
            val pos = System.currentTimeMillis() - date.time
            if (0 <= pos && pos <= duration) {
                setPosition(pos)
            }
        }
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order must match the Parcel constructor.
        val version = 1
        parcel.writeInt(version)
        parcel.writeLong(accumulated)
        parcel.writeLong(duration)
        parcel.writeLong(getPosition())
        parcel.writeLong(System.currentTimeMillis())
    }
}
