/*
 * Counts forward playback time from position updates and reports it to the listener. It calls
 * onPositionChanged once after 60 seconds, then onHeartBeat each time 30 more seconds build up,
 * plus pause and resume beats for non-seekable content. Each report resets elapsedMs.
 * sentFirstBeat and elapsedMs survive parceling, but fragment, listener and lastPosition do not,
 * so attach and setListener must be called again.
 */
package com.evnorix.ottplayer.cra.beat

import android.os.Parcel
import android.os.Parcelable
import app.core.HeartBeatListener
import app.core.PlaybackPositionListener
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.model.HeartBeat
import com.evnorix.ottplayer.model.VideoResolution

internal class HeartBeatWatcher: BeatWatcher {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartBeatWatcher> = object : Parcelable.Creator<HeartBeatWatcher> {
            override fun createFromParcel(source: Parcel): HeartBeatWatcher {
                return HeartBeatWatcher(source)
            }

            override fun newArray(size: Int): Array<HeartBeatWatcher?> {
                return arrayOfNulls(size)
            }
        }

        private const val POSITION_1M_IN_MS = 60_000L
        private const val POSITION_30S_IN_MS = 30_000L
    }

    private val playbackListener = object : PlaybackPositionListener {
        // Long.MIN_VALUE means there is no baseline yet. It is not parceled, so after a restore
        // the first update only sets the baseline.
        private var lastPosition = Long.MIN_VALUE

        override fun onProgressChanged(position: Long, duration: Long) {}
        override fun onVideoResolutionChanged(resolution: VideoResolution) {}

        override fun onPositionChanged(position: Long) {
            // Only forward moves count: 1000 then 1500 adds 500, while a jump back to 800 adds
            // nothing and just moves the baseline.
            if (lastPosition != Long.MIN_VALUE && lastPosition < position) {
                elapsedMs += position - lastPosition
            }
            lastPosition = position

            // A view beat after the first minute played, then a heart beat every 30 seconds.
            if (!sentFirstBeat) {
                if (elapsedMs >= POSITION_1M_IN_MS) {
                    listener?.onPositionChanged(fragment?.contentPosition ?: 0, elapsedMs)
                    sentFirstBeat = true
                    elapsedMs = 0
                }
                return
            }

            // For example, elapsedMs at 30_200 sends a beat with viewed 30_200, which the
            // controller turns into 30 seconds, and then resets to 0.
            if (elapsedMs >= POSITION_30S_IN_MS) {
                sendBeat(null)
            }
        }

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            if (!sentFirstBeat) return
            // Returns when there is no fragment or the content is seekable, so pause and resume
            // beats come only for non-seekable content.
            if (fragment?.isSeekable() ?: return) return

            when (event) {
                PlaybackPositionListener.PlayerEvent.PLAY -> sendBeat(HeartBeat.Event.RESUME)
                PlaybackPositionListener.PlayerEvent.PAUSE -> sendBeat(HeartBeat.Event.PAUSE)
                else -> {}
            }
        }
    }

    private var fragment: OttPlayerFragment? = null
    private var listener: HeartBeatListener? = null
    private var sentFirstBeat = false
    private var elapsedMs = 0L

    constructor()

    constructor(source: Parcel): this() {
        sentFirstBeat = source.readBoolean()
        elapsedMs = source.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeBoolean(sentFirstBeat)
        target.writeLong(elapsedMs)
    }

    private fun sendBeat(event: HeartBeat.Event?) {
        listener?.onHeartBeat(fragment?.contentPosition ?: 0, elapsedMs, event)
        elapsedMs = 0
    }

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment.also {
            it.getPlaybackListeners().add(playbackListener)
        }
    }

    override fun setListener(listener: HeartBeatController.Emitter) {
        this.listener = listener
    }

    /**
     * Keeps the listener and both counters; only the fragment link and the registered playback
     * listener are dropped.
     */
    override fun stop() {
        fragment?.getPlaybackListeners()?.remove(playbackListener)
        fragment = null
    }
}
