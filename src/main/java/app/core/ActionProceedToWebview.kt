/*
 * Navigation directions for the proceed_to_webview action, with one url argument packed into a new
 * Bundle on every read.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.app.R

public class ProceedToWebview(public val url: String) : NavDirections {
    override val actionId: Int get() = R.id.proceed_to_webview

    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
    }

    override fun toString(): String = "ProceedToWebview(url=${this@ProceedToWebview.url})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedToWebview) return false
        if (this@ProceedToWebview.url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends only on url, which matches equals, and url is non-null, so no null
        // handling is needed.
        return this@ProceedToWebview.url.hashCode()
    }
}
