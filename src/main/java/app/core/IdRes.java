package app.core;

/** View ids, read through R (every R package of the app holds the same numbers). */
public final class IdRes {
    public static final int divider = R.id.divider;
    public static final int icon = R.id.icon;
    public static final int rating_parent = R.id.rating_parent;

    private IdRes() {
    }
}
