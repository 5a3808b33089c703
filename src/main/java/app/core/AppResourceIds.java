package app.core;

/** Styleable ids of library views the app's own copies read. */
public final class AppResourceIds {
    public static final int[] SwipeRefreshLayout = androidx.swiperefreshlayout.R.styleable.SwipeRefreshLayout;
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor =
            androidx.swiperefreshlayout.R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor;

    private AppResourceIds() {
    }
}
