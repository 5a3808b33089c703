/*
 * Adapts MediaCodec frame-rendered callbacks by passing only the presentation time on to the
 * stored callback.
 */
package app.core;

import android.media.MediaCodec;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter renderer;
    public final CodecAdapterContract.OnFrameRendered callback;

    public FrameRenderedListener(final CodecAdapter renderer, final CodecAdapterContract.OnFrameRendered callback) {
        this.renderer = renderer;
        this.callback = callback;
    }

    /**
     * The callback is cast to VideoRenderer.FrameRenderedHandler, so any other implementation
     * throws ClassCastException here. codec and nanoTime are dropped.
     */
    @Override
    public void onFrameRendered(final MediaCodec codec, final long presentationTimeUs, final long nanoTime) {
        ((VideoRenderer.FrameRenderedHandler) this.callback).onRendered(presentationTimeUs);
    }
}
