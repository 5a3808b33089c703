package app.core;

/** Styleable of the SwipeRefreshLayout library, read through R (every R package of the app holds the same numbers). */
public final class AppResourceIds {
    public static final int[] SwipeRefreshLayout = R.styleable.SwipeRefreshLayout;
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor;

    private AppResourceIds() {
    }
}
