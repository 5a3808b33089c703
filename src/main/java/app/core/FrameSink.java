package app.core;

/**
 * Where a video renderer's first-frame reports go (ExoPlayer's VideoRendererEventListener): the frame's
 * render time and the output (surface) it was drawn on.
 */
public interface FrameSink {

    void dispatch(long renderTimeMs, Object output);

    /** A renderer's handle on its sink (ExoPlayer's EventDispatcher): reports run on its handler and go to {@link #sink}. */
    final class FrameSinkHandle {
        public final FrameSink sink;

        public FrameSinkHandle(FrameSink sink) {
            this.sink = sink;
        }
    }
}
