package app.core;

import android.util.Size;

/** Camera sizes the resolution checks compare against. */
public final class SizeConstants {
    /** VGA: sizes at least this large may be rounded to a multiple of 16 by the encoder. */
    public static final Size upperSize = new Size(640, 480);

    private SizeConstants() {
    }
}
