package app.core

import android.content.Intent
import android.net.Uri
import cz.obvano.app.ui.mainActivity.MainActivity

class OpenStoreAction(
    private val activity: MainActivity
) : () -> Unit {
    override operator fun invoke() {
        val appPackageName: String = activity.packageName
        activity.startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${appPackageName}")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.takeIf {
            // takeIf yields null when no activity resolves the market intent, which selects the
            // web intent; that intent carries no FLAG_ACTIVITY_NEW_TASK.
            it.resolveActivity(activity.packageManager) != null
        } ?: Intent(
            Intent.ACTION_VIEW,
            Uri.parse(StringBuilder()
                .append("http://")
                .append("play.google.com/")
                .append("store/apps/")
                .append("details?id=")
                .append(appPackageName)
                .toString())))
    }
}
