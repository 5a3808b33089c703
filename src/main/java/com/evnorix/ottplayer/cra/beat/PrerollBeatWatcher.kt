/*
 * Calls onPlaybackStarted on the listener the first time the playback position goes above zero, at
 * most once per watcher. The started flag is its only parceled state, so a restored watcher does
 * not report again. A restored watcher still needs attach and setListener.
 */
package com.evnorix.ottplayer.cra.beat

import android.os.Parcel
import android.os.Parcelable
import app.core.HeartBeatListener
import app.core.PlaybackPositionListener
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution

internal class PrerollBeatWatcher: BeatWatcher {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrerollBeatWatcher> = object : Parcelable.Creator<PrerollBeatWatcher> {
            // Reads the single boolean that writeToParcel writes, so the two must stay in step.
            override fun createFromParcel(source: Parcel) = PrerollBeatWatcher().also {
                it.started = source.readBoolean()
            }

            override fun newArray(size: Int) = arrayOfNulls<PrerollBeatWatcher?>(size)
        }
    }

    private val playbackListener = object : PlaybackPositionListener {
        override fun onProgressChanged(position: Long, duration: Long) {}
        override fun onVideoResolutionChanged(resolution: VideoResolution) {}

        override fun onPositionChanged(position: Long) {
            // A position of 0 is ignored. started becomes true even when listener is null, so a
            // first position reported before setListener is never sent.
            if (!started && position > 0) {
                listener?.onPlaybackStarted()
                started = true
            }
        }

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {}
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

    override fun stop() {
        fragment?.getPlaybackListeners()?.remove(playbackListener)
        fragment = null
    }
}
