package app.core

import android.os.Bundle

/**
 * Opens a web page from a bottom sheet.
 */
data class ActionToWebviewBottomSheet(val url: String) : BundleConvertible {
    override val actionId: Int = R.id.action_to_webview_bottom_sheet

    override fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
    }
}
