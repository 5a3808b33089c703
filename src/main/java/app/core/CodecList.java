/*
 * Supplies Android media codec information from MediaCodecList. The codec array is fetched on
 * first use and cached in codecInfos, and both the count and the index lookups read from it.
 * Feature queries go straight to the CodecCapabilities they are given.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecList implements CodecCapabilityProvider {
    public MediaCodecInfo[] codecInfos;
    public final int flags;

    /**
     * Either flag picks the full list, because only that list carries codecs meant for secure or
     * tunneled playback.
     */
    public CodecList(boolean includeSecure, boolean includeTunneling) {
        // 1 is MediaCodecList.ALL_CODECS, 0 is MediaCodecList.REGULAR_CODECS.
        this.flags = includeSecure || includeTunneling ? 1 : 0;
    }

    @Override // app.core.CodecCapabilityProvider
    public final int getCodecCount() {
        // Both getters fill the cache the same way, so either may be called first and the list is
        // read once per instance.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.flags).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override // app.core.CodecCapabilityProvider
    public final MediaCodecInfo getCodecInfo(int index) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.flags).getCodecInfos();
        }
        // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
        return this.codecInfos[index];
    }

    @Override // app.core.CodecCapabilityProvider
    public final boolean isAvailable() {
        return true;
    }

    @Override // app.core.CodecCapabilityProvider
    public final boolean requiresFeature(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override // app.core.CodecCapabilityProvider
    public final boolean supportsFeature(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the first feature name is checked, and the second string is ignored.
        return codecCapabilities.isFeatureSupported(str);
    }
}
