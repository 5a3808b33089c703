package app.core;

/** Integer resources, read through R (every R package of the app holds the same numbers). */
public final class Integers {
    public static final int horizontal_switch_animation = R.integer.horizontal_switch_animation;

    private Integers() {
    }
}
