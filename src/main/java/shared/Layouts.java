package shared;

import app.core.R;

/** Layout resources, read through R (every R package of the app holds the same numbers). */
public final class Layouts {
    public static final int item_channels_strip = R.layout.item_channels_strip;
    public static final int item_channels_strip_placeholder = R.layout.item_channels_strip_placeholder;

    private Layouts() {
    }
}
