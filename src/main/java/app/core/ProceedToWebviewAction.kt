/*
 * Navigation action for the webview destination that carries the URL in its bundle under the key
 * url.
 */
package app.core

import android.os.Bundle

data class ProceedToWebviewAction(val url: String): BundleConvertible {
    override val actionId: Int = R.id.proceed_to_webview

    override fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    override fun toString() = "ProceedToWebview(url=$url)"
}
