package app.core;

/** String resources of the Material library, read through R (every R package of the app holds the same numbers). */
public final class StringIds {
    public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static final int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static final int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;

    private StringIds() {
    }
}
