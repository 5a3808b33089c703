/*
 * Reports the first PLAY event by calling onPlaybackStopped on the listener, which in
 * HeartBeatController's emitter sends a StartBeat. Position and progress callbacks are ignored.
 * Only started is parceled, so a restored watcher stays silent if it already reported. fragment
 * and listener must be set again after a restore.
 */
package com.evnorix.ottplayer.cra.beat

import android.os.Parcel
import android.os.Parcelable
import app.core.HeartBeatListener
import app.core.PlaybackPositionListener
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution

internal class StartBeatWatcher: BeatWatcher {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartBeatWatcher> = object : Parcelable.Creator<StartBeatWatcher> {
            // Reads the one boolean that writeToParcel writes, so both must stay in step.
            override fun createFromParcel(source: Parcel) = StartBeatWatcher().also {
                it.started = source.readBoolean()
            }

            override fun newArray(size: Int) = arrayOfNulls<StartBeatWatcher?>(size)
        }
    }

    private val playbackListener = object : PlaybackPositionListener {
        override fun onProgressChanged(position: Long, duration: Long) {}
        override fun onVideoResolutionChanged(resolution: VideoResolution) {}
        override fun onPositionChanged(position: Long) {}

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            // PAUSE and other events never trigger this. started is set even without a listener,
            // so a PLAY that arrives before setListener is lost.
            if (!started && event == PlaybackPositionListener.PlayerEvent.PLAY) {
                listener?.onPlaybackStopped()
                started = true
            }
        }
    }

    private var fragment: OttPlayerFragment? = null
    private var started = false
    private var listener: HeartBeatListener? = null

    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeBoolean(started)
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
     * started is kept, so attaching the same instance again will not report again.
     */
    override fun stop() {
        fragment?.getPlaybackListeners()?.remove(playbackListener)
        fragment = null
    }
}
