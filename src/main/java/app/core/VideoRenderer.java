package app.core;

/** The video renderer's side of the codec's frame reports. */
public final class VideoRenderer {

    private VideoRenderer() {
    }

    /** Takes the presentation time of each frame the codec rendered. */
    public interface FrameRenderedHandler extends CodecAdapterContract.OnFrameRendered {
        void onRendered(long presentationTimeUs);
    }
}
