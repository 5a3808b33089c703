package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

/** A codec adapter, as the frame listener ({@link FrameRenderedListener}) reports it: media3's MediaCodecAdapter. */
public interface CodecAdapter extends MediaCodecAdapter {
}
