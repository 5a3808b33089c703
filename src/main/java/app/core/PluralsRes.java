package app.core;

/** Plurals resources, read through R (every R package of the app holds the same numbers). */
public final class PluralsRes {
    public static final int episode_count = R.plurals.episode_count;
    public static final int show_count = R.plurals.show_count;

    private PluralsRes() {
    }
}
