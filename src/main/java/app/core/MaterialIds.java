package app.core;

/** View ids of the Material library, read through R (every R package of the app holds the same numbers). */
public final class MaterialIds {
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    private MaterialIds() {
    }
}
