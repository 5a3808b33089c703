/*
 * Exposes drawable resource ids as static constants for Java and Kotlin callers. Each field takes
 * the R.drawable id of the same name when the class is initialized.
 */
package app.core;

/** Drawable resources, read through R (every R package of the app holds the same numbers). */
public final class Drawables {
    public static final int ic_content_empty_bell_white_24 = R.drawable.ic_content_empty_bell_white_24;
    public static final int ic_content_filled_bell_white_24 = R.drawable.ic_content_filled_bell_white_24;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int loading_button_primary_disabled = R.drawable.loading_button_primary_disabled;
    public static final int loading_button_secondary_disabled = R.drawable.loading_button_secondary_disabled;
    public static final int ripple_mask_background_500 = R.drawable.ripple_mask_background_500;
    public static final int transition_loading_button_primary = R.drawable.transition_loading_button_primary;
    public static final int transition_loading_button_secondary = R.drawable.transition_loading_button_secondary;

    /**
     * The constructor is private, so no code outside the class can create an instance; only the
     * static ids are meant to be used.
     */
    private Drawables() {
    }
}
