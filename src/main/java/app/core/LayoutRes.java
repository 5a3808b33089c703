package app.core;

/** Layout resources, read through R (every R package of the app holds the same numbers). */
public final class LayoutRes {
    public static final int fragment_mobile_data = R.layout.fragment_mobile_data;
    public static final int fragment_create_profile = R.layout.fragment_create_profile;
    public static final int item_rating = R.layout.item_rating;
    public static final int layout_rating = R.layout.layout_rating;

    private LayoutRes() {
    }
}
