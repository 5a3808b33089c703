package app.core

import androidx.navigation.NavController
import java.util.UUID

/**
 * A web page opened from a screen, as analytics reports it. The same webviewId goes into the url
 * (WebViewUrls.buildWebViewUrl), tying the tracked click to the page it opened.
 */
data class AnalyticsWebViewData(
    val context: NavController,
    val webviewId: String,
    val webviewContext: AnalyticsCategory,
    val url: String
) {
    companion object IdGenerator {
        /** A new id for each opened page. */
        fun generateId(): String = UUID.randomUUID().toString()

        fun newId(): String = generateId()
    }
}
