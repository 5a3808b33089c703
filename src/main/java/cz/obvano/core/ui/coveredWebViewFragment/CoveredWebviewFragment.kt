/*
 * Shows a full-screen WebView that loads the URL from the navigation arguments. setupViews wires
 * the toolbar back action, enables cookies and web settings, attaches a payment-redirect client
 * and key listener (both given this fragment), and appends a device marker for the auth hosts. It
 * then loads the URL with a device header and keeps the WebView's bottom margin matched to the
 * window insets.
 */
package cz.obvano.core.ui.coveredWebViewFragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.core.BaseProfileFragment
import app.core.CoveredWebviewArgs
import app.core.CoveredWebviewKeyListener
import app.core.PaymentRedirectWebViewClient
import app.core.applyWindowInsetsListener
import app.core.setEnterSlideFromEnd
import cz.obvano.core.R
import cz.obvano.core.databinding.FragmentCoveredWebviewBinding
import app.core.IncludeToolbarBinding
import app.core.viewBinding
import app.core.br7

class CoveredWebviewFragment : BaseProfileFragment(R.layout.fragment_covered_webview) {

    internal val binding by viewBinding(FragmentCoveredWebviewBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    override val isFullScreen: Boolean = true
    private val args: CoveredWebviewArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        toolbarBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        with(binding) {

            // Third-party cookies are allowed only for this WebView instance, and this is set
            // before the first load so the initial request already uses it.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            webView.settings.apply {
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                allowContentAccess = true
                allowFileAccessFromFileURLs = true
            }
            // This static call applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = PaymentRedirectWebViewClient(this@CoveredWebviewFragment)
            webView.setOnKeyListener(CoveredWebviewKeyListener(this@CoveredWebviewFragment))

            // Auth pages get told that they are shown inside the mobile app
            val url = Uri.parse(args.url).buildUpon()
                .apply {
                    if (args.url.contains("auth.streaming.example") || args.url.contains("auth.dev.streaming.example") ||
                        args.url.contains("auth.stage.streaming.example")) {
                        appendQueryParameter("device", "mobapp")
                    }
                }.build().toString()

            br7.a.f("tagq CoveredWebviewFragment() $url")
            // Extra headers passed to loadUrl go with this request only, not with later
            // navigations inside the page.
            webView.loadUrl(
                url,
                mapOf("X-App-Device" to "mobapp")
            )

            applyWindowInsetsListener(container) { windowInset ->
                webView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = windowInset.bottom
                }
            }
        }
    }

    override fun setupObservers() {}
}
