package app.core

import android.os.Bundle

/**
 * Global action to the covered web view.
 */
data class ActionGlobalToCoveredWebview(val url: String) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_covered_webview

    override fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
    }
}
