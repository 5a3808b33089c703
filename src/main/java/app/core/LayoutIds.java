package app.core;

/** Layout resources, read through R (every R package of the app holds the same numbers). */
public final class LayoutIds {
    public static final int item_banner_strip = R.layout.item_banner_strip;
    public static final int item_banner_strip_placeholder = R.layout.item_banner_strip_placeholder;
    public static final int item_channels_strip_placeholder = R.layout.item_channels_strip_placeholder;
    public static final int item_large_strip = R.layout.item_large_strip;
    public static final int item_large_strip_placeholder = R.layout.item_large_strip_placeholder;
    public static final int item_vertical_strip = R.layout.item_vertical_strip;
    public static final int item_vertical_strip_placeholder = R.layout.item_vertical_strip_placeholder;

    private LayoutIds() {
    }
}
