package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_global_to_covered_webview; the argument keys are the destination's argument names. */
data class ActionGlobalToCoveredWebview(val url: String) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_covered_webview

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }
}
