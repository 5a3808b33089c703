package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_to_webview_dialog; the argument keys are the destination's argument names. */
data class ActionToWebviewDialog(val url: String) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_to_webview_dialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }
}
