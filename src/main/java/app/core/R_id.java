package app.core;

/** View and navigation action ids, read through R (every R package of the app holds the same numbers). */
public final class R_id {
    public static final int dashboard_live_cast = R.id.dashboard_live_cast;
    public static final int dashboard_live_fullscreen = R.id.dashboard_live_fullscreen;
    public static final int dashboard_live_live_button = R.id.dashboard_live_live_button;
    public static final int dashboard_live_play = R.id.dashboard_live_play;
    public static final int dashboard_live_settings = R.id.dashboard_live_settings;
    public static final int proceed_to_login = R.id.proceed_to_login;

    private R_id() {
    }
}
