/*
 * Closes the fragment's web view screen when the page navigates to a payment or activation
 * address. Both URL hooks test the URL text against the same five substrings: a hit pops the
 * navigation back stack and blocks the load, and other URLs get default handling.
 */
package app.core

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.NavHostFragment

import cz.obvano.core.ui.coveredWebViewFragment.CoveredWebviewFragment
import app.core.br7

class PaymentRedirectWebViewClient(private val fragment: CoveredWebviewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // Any certificate error cancels the load instead of showing the page.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request has nothing to match, and false lets WebView load it.
        val url = request?.url ?: return false

        return when {

            // These are substring tests on the whole URL, so matching text in a path or query
            // counts too; keep this list in step with the deprecated overload's list.
            url.toString().contains("gopay.cz") ||
                    url.toString().contains("play.obvano.cz/app/tvod") ||
                    url.toString().contains("play.dev.obvano.cz/ucet/subskripce/aktivace") ||
                    url.toString().contains("play.obvano.cz/ucet/subskripce/aktivace") ||
                    url.toString().contains("www.paypal.com") -> {
                // Popping returns to the previous destination, and true stops WebView from loading
                // the URL.
                NavHostFragment.findNavController(fragment).popBackStack()
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url ?: return false
        val u = try {
            Uri.parse(url)
        }
        catch (e: Exception) {
            // Parse failures go to br7.a.d, and the URL is left for WebView to handle.
            br7.a.d(e)
            return false
        }
        u ?: return false

        return when {

            u.toString().contains("gopay.cz") ||
                    u.toString().contains("play.obvano.cz/app/tvod") ||
                    u.toString().contains("play.dev.obvano.cz/ucet/subskripce/aktivace") ||
                    u.toString().contains("play.obvano.cz/ucet/subskripce/aktivace") ||
                    u.toString().contains("www.paypal.com") -> {
                NavHostFragment.findNavController(fragment).popBackStack()
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
