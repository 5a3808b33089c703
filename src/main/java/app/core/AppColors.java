package app.core;

/** Colour resources, read through R (every R package of the app holds the same numbers). */
public final class AppColors {
    public static final int background = R.color.background;

    private AppColors() {
    }
}
