package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

/** The codec adapter's callbacks (media3's MediaCodecAdapter). */
public interface CodecAdapterContract {

    /** Told about each rendered output frame: media3's MediaCodecAdapter.OnFrameRenderedListener. */
    interface OnFrameRendered extends MediaCodecAdapter.OnFrameRenderedListener {
    }
}
