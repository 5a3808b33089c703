package app.core;

/** Style resources, read through R (every R package of the app holds the same numbers). */
public final class Styles {
    public static final int TextAppearance_Prima_Bold_SubHeadline_Primary = R.style.TextAppearance_Prima_Bold_SubHeadline_Primary;
    public static final int TextAppearance_Prima_Bold_SubHeadline_Secondary = R.style.TextAppearance_Prima_Bold_SubHeadline_Secondary;

    private Styles() {
    }
}
