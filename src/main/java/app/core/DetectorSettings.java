/*
 * Settings message with fixed defaults and two colour fields whose presence is tracked in
 * bitField0_. New builders come from the shared default via newBuilder, and k answers operation
 * codes with message info, fresh instances, builders or the default.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class DetectorSettings extends zzed implements zzfp {
    private static final DetectorSettings DEFAULT_INSTANCE = new DetectorSettings();
    /**
     * Scalar defaults are set on the fields; the constructor only fills the two colour fields and
     * formatKey_.
     */
    private float ratio_ = 0.85f;
    private zzdb primaryColor_;
    private String label_ = "";
    private String formatKey_;
    private int mode_ = 1;
    private int bitField0_;
    private zzdb secondaryColor_;
    private float threshold_ = 0.5f;
    private float minScore_ = 0.25f;
    private float maxScore_ = 0.25f;

    static {
        zzed.f(DetectorSettings.class, DEFAULT_INSTANCE);
    }

    public DetectorSettings() {
        zzdb secondaryColor_ = zzdb.zzb;
        this.primaryColor_ = secondaryColor_;
        this.formatKey_ = "";
        this.secondaryColor_ = secondaryColor_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.b();
    }

    /**
     * getClass() throws on a null value before any state changes; bit 2 marks the primary colour
     * as set, and setSecondaryColor uses bit 8.
     */
    public static void setPrimaryColor(DetectorSettings detectorSettings, zzdb zzdb) {
        zzdb.getClass();
        detectorSettings.bitField0_ |= 2;
        detectorSettings.primaryColor_ = zzdb;
    }

    public static void setSecondaryColor(DetectorSettings detectorSettings, zzdb zzdb) {
        zzdb.getClass();
        detectorSettings.bitField0_ |= 8;
        detectorSettings.secondaryColor_ = zzdb;
    }

    @Override
    public final Object k(int i, zzed zzed) {
        // Codes are shifted by one: for example i = 4 lands on case 3 and returns a fresh
        // instance, i = 6 returns the shared default, and i = 2, or anything below 1 or above 6,
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DetectorSettings();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetectorSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
