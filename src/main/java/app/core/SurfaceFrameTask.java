/*
 * A Runnable that carries a surface and timestamp captured at construction and, when run, passes
 * them to the dispatch method of the FrameSink held by the handle.
 */
package app.core;

import android.view.Surface;

public final class SurfaceFrameTask implements Runnable {

    public final FrameSink.FrameSinkHandle target;
    public final Object surface;
    public final long timestamp;

    public SurfaceFrameTask(FrameSink.FrameSinkHandle target, Surface surface, long timestamp) {
        this.target = target;
        this.surface = surface;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        FrameSink.FrameSinkHandle target = this.target;
        Object surface = this.surface;
        long timestamp = this.timestamp;

        // The sink is read from the handle at run time, not at construction.
        FrameSink frameSink = target.sink;
        int defaultTiming = FrameTimings.NONE;
        frameSink.dispatch(timestamp, surface);
    }
}
