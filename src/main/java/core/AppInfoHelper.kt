package core

import android.content.Context
import app.core.AppVersion

/** The app's name and version as the package manager has them. */
object AppInfoHelper {

    @JvmStatic
    fun getVersionName(context: Context): String? = AppVersion.getVersion(context)

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
