package app.core;

/** Font resources, read through R (every R package of the app holds the same numbers). */
public final class Fonts {
    public static final int hurme_400 = R.font.hurme_400;
    public static final int hurme_600 = R.font.hurme_600;
    public static final int hurme_700 = R.font.hurme_700;

    private Fonts() {
    }
}
