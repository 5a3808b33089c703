package app.core;

public final class AttrIds {
    public static final int fastScrollEnabled = 2130969136;
    public static final int fastScrollHorizontalThumbDrawable = 2130969137;
    public static final int fastScrollHorizontalTrackDrawable = 2130969138;
    public static final int fastScrollVerticalThumbDrawable = 2130969139;
    public static final int fastScrollVerticalTrackDrawable = 2130969140;
    public static final int layoutManager = 2130969311;
    /**
     * Assigned in the static block, so unlike the others it is no compile-time constant and is
     * read at run time rather than inlined.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 2130969707;
    public static final int spanCount = 2130969821;
    public static final int stackFromEnd = 2130969848;

    static {
        recyclerViewStyle = 2130969698;
    }
}
