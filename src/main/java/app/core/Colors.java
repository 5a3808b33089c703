package app.core;

/** Colour resources, read through R (every R package of the app holds the same numbers). */
public final class Colors {
    public static final int ink_700 = R.color.ink_700;
    public static final int primary = R.color.primary;
    public static final int primary_btn_text = R.color.primary_btn_text;
    public static final int primary_btn_text_disabled = R.color.primary_btn_text_disabled;
    public static final int secondary_btn_text_disabled = R.color.secondary_btn_text_disabled;
    public static final int surface = R.color.surface;
    public static final int text_primary = R.color.text_primary;

    private Colors() {
    }
}
