package app.core

import android.content.Context

/** The app's own version. */
object AppVersion {

    /** The installed package's version name, or null when it has none. */
    @JvmStatic
    fun getVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
