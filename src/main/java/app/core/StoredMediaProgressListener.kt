/*
 * Copies the playback position into a stored media provider and its active instance. When the
 * position moves more than ten seconds away from the last baseline, it asks the offline manager to
 * post an update. Time, event and resolution callbacks are ignored.
 */
package app.core

import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.offline.StoredMediaProvider

class StoredMediaProgressListener(private val provider: StoredMediaProvider) : PlaybackListener {

    /**
     * -1 means no baseline yet, so the first onPositionChanged only records its position.
     */
    private var lastPosition: Long = -1

    override fun onTimeChanged(time: Long) {
    }

    override fun onEvent(event: PlaybackListener.PlayerEvent) {
    }

    override fun onResolutionChanged(resolution: VideoResolution) {
    }

    override fun onPositionChanged(position: Long, duration: Long) {
        this.provider.position = position;
        val activeInstance = this.provider.getActiveInstance();
        if ((activeInstance != null)) {
            activeInstance.position = position
        }
        val previous = this.lastPosition;
        if (previous == -1L) {
            this.lastPosition = position
        } else {
            // Only report a jump of more than ten seconds.
            if (Math.abs((previous - position)) > 10000) {
                val manager = this.provider.getOfflineManager()
                if ((manager != null)) {
                    manager.postUpdate()
                }
                // The baseline moves only on a jump, even when no manager exists, so small steps
                // add up. From 5000, position 14000 (gap 9000) changes nothing, while 16000 posts
                // an update and becomes the new baseline.
                this.lastPosition = position
            }
        }
    }
}
