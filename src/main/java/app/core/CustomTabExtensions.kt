package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

/** Opens [url] in a Chrome custom tab whose toolbar has the colour [toolbarColor]. */
fun Context.openInCustomTab(@ColorRes toolbarColor: Int, url: String) {
    val colors = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(this, toolbarColor))
        .build()
    val customTab = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(colors)
        .build()
    // Outside an activity the tab needs a task of its own.
    if (this !is Activity) customTab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    customTab.launchUrl(this, Uri.parse(url))
}
