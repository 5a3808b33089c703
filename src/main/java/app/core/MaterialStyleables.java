package app.core;

/** Styleable indexes of the Material library, read through R (every R package of the app holds the same numbers). */
public final class MaterialStyleables {
    public static final int TextInputLayout_helperText = R.styleable.TextInputLayout_helperText;

    private MaterialStyleables() {
    }
}
