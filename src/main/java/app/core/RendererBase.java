/*
 * An abstract base for components that hold a listener and a sink. Subclasses must implement
 * enable and handleMessage, while onFormatChanged does nothing and getStreamFormat returns null
 * unless overridden.
 */
package app.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;

public abstract class RendererBase {
    public Listener listener;
    public Sink sink;

    public interface Listener {
        void onReset();

        void onReady();
    }

    public abstract SelectionResult enable(RendererSpec[] specs, TrackGroupArray trackGroups, MediaSource.MediaPeriodId periodId, Timeline state);

    public void onFormatChanged(AudioAttributes config) {
    }

    public RendererSpec.Callback getStreamFormat() {
        return null;
    }

    public abstract void handleMessage(Object message);

    /**
     * Drops both references; any state a subclass adds is not cleared here.
     */
    public void reset() {
        this.listener = null;
        this.sink = null;
    }
}
