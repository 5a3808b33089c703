/*
 * Surface output wrapper backed by a camera2 OutputConfiguration. The configuration is kept in an
 * OutputConfigHolder along with a used flag, a physical camera id and a timestamp, and the
 * accessors read and write those fields on the holder stored in impl.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class OutputConfigurationSurface extends OutputConfigBase {

    public static final class OutputConfigHolder {

        public final OutputConfiguration outputConfiguration;

        /**
         * Starts at 1 until setTimestamp replaces it; it takes part in both equals and hashCode.
         */
        public long timestamp = 1L;

        public String physicalId;
        public boolean used;

        public OutputConfigHolder(OutputConfiguration outputConfiguration) {
            this.outputConfiguration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigHolder)) {
                return false;
            }
            OutputConfigHolder outputConfigHolder = (OutputConfigHolder) obj;
            return Objects.equals(this.outputConfiguration, outputConfigHolder.outputConfiguration) && this.used == outputConfigHolder.used && this.timestamp == outputConfigHolder.timestamp && Objects.equals(this.physicalId, outputConfigHolder.physicalId);
        }

        @Override
        public final int hashCode() {
            // Each field is mixed in with multiplier 31, since (x << 5) - x equals 31 * x, in this
            // order: configuration, used flag as 1 or 0, physicalId as 0 when null, then the
            // timestamp. The timestamp is folded to an int by XOR of its high and low halves, so
            // the default timestamp of 1 XORs in 1.
            int configHash = this.outputConfiguration.hashCode() ^ 31;
            int usedHash = (this.used ? 1 : 0) ^ ((configHash << 5) - configHash);
            String str = this.physicalId;
            int idHash = (str == null ? 0 : str.hashCode()) ^ ((usedHash << 5) - usedHash);
            int shifted = (idHash << 5) - idHash;
            long time = this.timestamp;
            return ((int) (time ^ (time >>> 32))) ^ shifted;
        }
    }

    public OutputConfigurationSurface(int i, Surface surface) {
        // The int is the surface group id handed to the OutputConfiguration constructor together
        // with the surface.
        super(new OutputConfigHolder(new OutputConfiguration(i, surface)));
    }

    public OutputConfigurationSurface(Object obj) {
        // The object must be an OutputConfigHolder, because the accessors cast impl directly and
        // only getConfig checks it first.
        super(obj);
    }

    @Override
    public final Surface getSurface() {
        return ((OutputConfiguration) getConfig()).getSurface();
    }

    @Override
    public void markUsed() {
        ((OutputConfigHolder) this.impl).used = true;
    }

    @Override
    public void setPhysicalId(String str) {
        ((OutputConfigHolder) this.impl).physicalId = str;
    }

    @Override
    public void setTimestamp(long j) {
        ((OutputConfigHolder) this.impl).timestamp = j;
    }

    @Override
    public Object getConfig() {
        // Guards the cast below; getSurface goes through this method, so it gets the same check.
        ByteEscaper.checkArgument(this.impl instanceof OutputConfigHolder);
        return ((OutputConfigHolder) this.impl).outputConfiguration;
    }

    @Override
    public boolean isUsed() {
        return ((OutputConfigHolder) this.impl).used;
    }

    @Override
    public String getPhysicalId() {
        return ((OutputConfigHolder) this.impl).physicalId;
    }
}
