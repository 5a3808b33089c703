package app.core;

/**
 * Minified name of CameraX's surface configuration (camera2's SurfaceConfig), as AppHelpers builds it: a stream
 * format code (ConfigType: 0 PRIV, 1 YUV, 2 JPEG, 3 JPEG_R, 4 RAW) and a size class (a, ConfigSize).
 */
public final class sj7 {
    public final int type;
    public final a size;

    private sj7(int type, a size) {
        this.type = type;
        this.size = size;
    }

    public static sj7 a(int type, a size) {
        return new sj7(type, size);
    }

    /** The size class of a stream, smallest first. */
    public enum a {
        VGA, S720P, PREVIEW, S1440P, RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
    }
}
