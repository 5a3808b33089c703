package app.core;

/** String resources, read through R (every R package of the app holds the same numbers). */
public final class SharedStrings {
    public static final int download_cancel = R.string.download_cancel;

    private SharedStrings() {
    }
}
