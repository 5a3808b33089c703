/*
 * Appends the webview tracking query parameters to a URL and returns it as a string.
 */
package app.core

import android.net.Uri

object WebViewUrls {
    /**
     * Parameters are appended, not replaced, so a url that already has utm_medium ends up with it
     * twice.
     */
    fun buildWebViewUrl(url: String?, webViewType: AnalyticsCategory, webviewId: String): String
            = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("utm_medium", "webview")
            .appendQueryParameter("utm_source", "android")
            .appendQueryParameter("utm_campaign", webViewType.analyticsId)
            .appendQueryParameter("webview_id", webviewId)
            .build()
            .toString()
}
