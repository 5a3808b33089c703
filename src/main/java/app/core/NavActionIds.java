package app.core;

/** Navigation action ids, read through R (every R package of the app holds the same numbers). */
public final class NavActionIds {
    public static final int proceed_to_pick_age = R.id.proceed_to_pick_age;

    private NavActionIds() {
    }
}
