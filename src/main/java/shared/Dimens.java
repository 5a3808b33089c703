package shared;

import app.core.R;

/** Dimension resources, read through R (every R package of the app holds the same numbers). */
public final class Dimens {
    public static final int strip_small_width = R.dimen.strip_small_width;

    private Dimens() {
    }
}
