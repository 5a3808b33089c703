package app.core;

/** String resources, read through R (every R package of the app holds the same numbers). */
public final class Strings {
    public static final int content_detail_show_less = R.string.content_detail_show_less;
    public static final int content_detail_show_more = R.string.content_detail_show_more;

    private Strings() {
    }
}
