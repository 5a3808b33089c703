/*
 * Answers output-size queries for a camera stream configuration map, running each non-empty result
 * through a SizeFilter and caching the filtered array per format. Cached arrays are handed out as
 * clones, so callers can change the returned array without touching the cache.
 */
package app.core;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.HashMap;

public final class CameraOutputSizes {

    public final SizeFilter sizeFilter;
    public final StreamMapWrapper mapWrapper;
    public final HashMap sizeCache;
    public final HashMap compatSizeCache;

    public CameraOutputSizes(StreamConfigurationMap configMap, SizeFilter sizeFilter) {
        this.sizeCache = new HashMap();
        this.compatSizeCache = new HashMap();
        this.mapWrapper = new StreamMapWrapper(configMap);
        this.sizeFilter = sizeFilter;
    }

    public final Size[] getSizesForFormat(int format) {
        if (this.sizeCache.containsKey(format)) {
            // A format key mapped to null still counts as cached and returns null.
            return this.sizeCache.get(format) == null ? null : ((Size[])this.sizeCache.get(format)).clone();
        }

        StreamConfigurationMap map = this.mapWrapper.configurationMap;
        Size[] sizes = map.getOutputSizes(format);

        if (sizes != null && sizes.length != 0) {
            Size[] filteredSizes = this.sizeFilter.filter(sizes, format);
            this.sizeCache.put(format, filteredSizes);
            return filteredSizes.clone();
        } else {
            CameraLogger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
            return sizes;
        }
    }
}
