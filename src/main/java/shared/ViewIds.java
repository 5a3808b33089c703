package shared;

import app.core.R;

/** View ids, read through R (every R package of the app holds the same numbers). */
public final class ViewIds {
    public static final int channel_strip_btn = R.id.channel_strip_btn;

    private ViewIds() {
    }
}
