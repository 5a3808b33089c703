/*
 * Wraps an Android OutputConfiguration in an OutputConfigHolder that also carries a timestamp and
 * a physical camera id, and exposes all three through the OutputConfigurationSurface methods.
 * getConfig checks that the holder is an OutputConfigHolder before returning its configuration,
 * and attachSurface and markUsed both go through getConfig. Objects built with the Object
 * constructor and a holder of another type therefore fail that check on those calls. The setters
 * and getPhysicalId cast the holder without a check. The timestamp and id are kept only in the
 * holder and are not written into the OutputConfiguration here.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class SurfaceOutputConfig extends OutputConfigurationSurface {

    public SurfaceOutputConfig(int surfaceGroup, Surface surface) {
        super(new OutputConfigHolder(
                new OutputConfiguration(surfaceGroup, surface)));
    }

    @Override
    public final void attachSurface(Surface surface) {
        SurfaceCalls.addSurface((OutputConfiguration) getConfig(), surface);
    }

    @Override
    public void setTimestamp(long timestamp) {
        ((OutputConfigHolder) holder).timestamp = timestamp;
    }

    @Override
    public void setPhysicalId(String physicalCameraId) {
        ((OutputConfigHolder) holder).physicalCameraId = physicalCameraId;
    }

    @Override
    public String getPhysicalId() {
        return ((OutputConfigHolder) holder).physicalCameraId;
    }

    @Override
    public final void markUsed() {
        OutputSharing.enable((OutputConfiguration) getConfig());
    }

    @Override
    public Object getConfig() {
        Checks.checkState(holder instanceof OutputConfigHolder);
        return ((OutputConfigHolder) holder).configuration;
    }

    @Override
    public final boolean isUsed() {
        // isUsed always throws AssertionError, so no caller of this class can use it.
        throw new AssertionError("isSurfaceSharingEnabled() should not be called on API >= 26");
    }

    public SurfaceOutputConfig(Object config) {
        super(config);
    }

    public static final class OutputConfigHolder {

        public final OutputConfiguration configuration;
        /**
         * The timestamp starts at 1, not 0, so a fresh holder is unequal to one whose timestamp
         * was set to 0.
         */
        public long timestamp = 1;
        public String physicalCameraId;

        public OutputConfigHolder(OutputConfiguration outputConfiguration) {
            configuration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object o) {
            boolean z = false;
            if (!(o instanceof OutputConfigHolder)) {
                return false;
            }
            OutputConfigHolder outputConfigHolder = (OutputConfigHolder) o;
            // Holders are equal only when the configuration, timestamp and physical id all match.
            // A null id matches only another null id.
            if (Objects.equals(configuration, outputConfigHolder.configuration)
                    && timestamp == outputConfigHolder.timestamp
                    && Objects.equals(physicalCameraId, outputConfigHolder.physicalCameraId)) {
                z = true;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Each step multiplies by 31, written as (h << 5) - h. The long timestamp is folded to
            // an int by XORing its two halves, so a timestamp of 1 contributes 1.
            int hash = configuration.hashCode() ^ 31;
            hash = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((hash << 5) - hash);
            hash = (hash << 5) - hash;
            return (int) (timestamp ^ (timestamp >>> 32)) ^ hash;
        }
    }
}
