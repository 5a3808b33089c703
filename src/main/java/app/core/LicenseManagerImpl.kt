package app.core

import android.content.Context

/** The app's label for the network layer: its name and installed version ("Name/1.2.3"). */
class LicenseManagerImpl(private val context: Context) : Labeled {
    override fun getLabel(): String {
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        val version = AppVersion.getVersion(context)
        return if (version == null) name else "$name/$version"
    }
}
