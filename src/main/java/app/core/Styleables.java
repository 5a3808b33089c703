/*
 * Gathers the custom views' attribute arrays and their attribute indexes in one class with no
 * instances. Each int[] is the attribute set a view passes to obtainStyledAttributes, and each int
 * after it is that attribute's position in the array and in the TypedArray it returns.
 */
package app.core;

/** Styleables of the custom views, read through R (every R package of the app holds the same numbers). */
public final class Styleables {
    /**
     * The DownloadStateIcon indexes below are only meaningful in a TypedArray read with this
     * array.
     */
    public static final int[] DownloadStateIcon = R.styleable.DownloadStateIcon;
    public static final int DownloadStateIcon_interactive = R.styleable.DownloadStateIcon_interactive;
    public static final int DownloadStateIcon_showFullIcon = R.styleable.DownloadStateIcon_showFullIcon;
    public static final int[] LoadingButton = R.styleable.LoadingButton;
    public static final int LoadingButton_LoadingButtonEnabled = R.styleable.LoadingButton_LoadingButtonEnabled;
    public static final int LoadingButton_LoadingButtonFont = R.styleable.LoadingButton_LoadingButtonFont;
    public static final int LoadingButton_LoadingButtonText = R.styleable.LoadingButton_LoadingButtonText;
    public static final int LoadingButton_LoadingButtonType = R.styleable.LoadingButton_LoadingButtonType;
    public static final int[] TextInputLayout = R.styleable.TextInputLayout;
    public static final int TextInputLayout_textInputLayoutErrorDrawable = R.styleable.TextInputLayout_textInputLayoutErrorDrawable;
    public static final int TextInputLayout_textInputLayoutNormalSelectorDrawable = R.styleable.TextInputLayout_textInputLayoutNormalSelectorDrawable;

    private Styleables() {
    }
}
