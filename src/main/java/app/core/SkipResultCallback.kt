package app.core

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.browser.customtabs.CustomTabsIntent

/** The result of the ad skip script; the skip itself is reported by the ad's next poll. */
class SkipResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        otpLog("Ads", "skip(result: $value)")
    }
}

/** Opens url in the custom tab. */
fun CustomTabsIntent.launch(context: Context, url: Uri) = launchUrl(context, url)
