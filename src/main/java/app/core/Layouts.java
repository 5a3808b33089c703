/*
 * Collects layout resource ids as static int fields, each read from R.layout when the class is
 * initialised. The private constructor leaves the class with no instances.
 */
package app.core;

/** Layout resources, read through R (every R package of the app holds the same numbers). */
public final class Layouts {
    /**
     * Each field equals its R.layout namesake, so code using either name inflates the same layout.
     */
    public static final int dialog_prima_dual_action = R.layout.dialog_prima_dual_action;
    public static final int include_bonuses_adapter = R.layout.include_bonuses_adapter;
    public static final int item_channels_strip = R.layout.item_channels_strip;
    public static final int item_channels_strip_placeholder = R.layout.item_channels_strip_placeholder;
    public static final int item_tv_program = R.layout.item_tv_program;
    public static final int notification_bell = R.layout.notification_bell;
    public static final int widget_custom_tab_bar = R.layout.widget_custom_tab_bar;
    public static final int widget_download_state_icon = R.layout.widget_download_state_icon;
    public static final int widget_loading_button = R.layout.widget_loading_button;

    private Layouts() {
    }
}
