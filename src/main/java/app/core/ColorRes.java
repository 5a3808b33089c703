package app.core;

/** Colour resources, read through R (every R package of the app holds the same numbers). */
public final class ColorRes {
    public static final int ink_500 = R.color.ink_500;
    public static final int pin_enabled = R.color.pin_enabled;

    private ColorRes() {
    }
}
