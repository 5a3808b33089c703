package app.core

import android.content.Context

/**
 * What the activity asks about the device: whether the old-device notice was shown, and whether
 * the player is playing in the background (set by the player while it does).
 */
class DeviceInfo(context: Context) {

    private val prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)

    var playingBackground: Boolean? = null

    private val resources = context.resources

    /** A tablet (smallest width 600dp and up) held in landscape. */
    val isTabletLandscape: Boolean
        get() = resources.configuration.smallestScreenWidthDp >= 600 &&
            resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    /** True once the old-device notice has been shown on this device. */
    fun isOld(): Boolean = prefs.getBoolean(KEY_OLD_DEVICE_SHOWN, false)

    fun markOldDeviceDialogShown() {
        prefs.edit().putBoolean(KEY_OLD_DEVICE_SHOWN, true).apply()
    }

    /**
     * Whether a lost network leads to the offline screens (NavigationStateCollector): set while the player plays in
     * the background, else whether the device holds a signed-in session, as the offline screens are the signed-in
     * viewer's downloads (the start's offline case, LOGGED_BUT_OFFLINE, is the signed-in one too).
     */
    fun isPlayingBackground(): Boolean? = playingBackground ?: org.koin.core.context.GlobalContext.get().get<AppPreferences>().isLoggedIn

    private companion object {
        const val KEY_OLD_DEVICE_SHOWN = "old_device_dialog_shown"
    }
}
