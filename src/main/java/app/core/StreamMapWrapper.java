/*
 * Holds a camera2 StreamConfigurationMap in a final field so it travels as one value.
 */
package app.core;

import android.hardware.camera2.params.StreamConfigurationMap;

/** Holds a camera's stream configuration map. */
public final class StreamMapWrapper {
    public final StreamConfigurationMap configurationMap;

    public StreamMapWrapper(StreamConfigurationMap configurationMap) {
        this.configurationMap = configurationMap;
    }
}
