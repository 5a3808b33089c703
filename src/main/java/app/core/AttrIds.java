/*
 * Re-exports attribute resource ids from the generated R.attr class as public int constants under
 * the same names, so code in this package can reach them through one class.
 */
package app.core;

public final class AttrIds {
    public static final int fastScrollEnabled = R.attr.fastScrollEnabled;
    public static final int fastScrollHorizontalThumbDrawable = R.attr.fastScrollHorizontalThumbDrawable;
    public static final int fastScrollHorizontalTrackDrawable = R.attr.fastScrollHorizontalTrackDrawable;
    public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;
    public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;
    public static final int layoutManager = R.attr.layoutManager;
    /**
     * Left blank here and set in the static block below, so it takes the value of
     * R.attr.recyclerViewStyle once, when the class initializes.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = R.attr.reverseLayout;
    public static final int spanCount = R.attr.spanCount;
    public static final int stackFromEnd = R.attr.stackFromEnd;

    static {
        recyclerViewStyle = R.attr.recyclerViewStyle;
    }
}
