package app.core;

import android.media.MediaCodecInfo;

/** The device's media codecs, with what each supports and requires. */
public interface CodecCapabilityProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isAvailable();

    boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
