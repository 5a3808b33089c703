package app.core;

import androidx.palette.graphics.Target;

/** androidx.palette's Target constants under their minified names, in the order the strips try them. */
public final class on7 {
    public static final Target e = Target.VIBRANT;
    public static final Target h = Target.LIGHT_VIBRANT;
    public static final Target f = Target.DARK_VIBRANT;
    public static final Target g = Target.MUTED;

    private on7() {
    }
}
