/*
 * When invoked, opens a fixed help article through openUrl using the held context.
 */
package app.core

import android.content.Context
import app.core.PaymentDialogs.openUrl

class OpenHelpArticleAction(private val context: Context) : () -> Unit {
    override operator fun invoke() {
        openUrl(context, "https://help.example/hc/cs/articles/115003923591")
    }
}
