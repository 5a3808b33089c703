package app.core

import android.os.Bundle

/**
 * Opens a web page over the current screen.
 */
data class ActionToWebviewDialog(val url: String) : BundleConvertible {
    override val actionId: Int = R.id.action_to_webview_dialog

    override fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
    }
}
