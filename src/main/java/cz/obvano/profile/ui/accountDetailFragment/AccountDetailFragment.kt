/*
 * Shows an account web page in a WebView and closes the screen once the page navigates to the
 * subscription page. setupViews configures the WebView and builds the start URL from the view
 * model's urlProvider. For auth hosts it adds a device query parameter, then loads the URL with an
 * X-App-Device header. Every page navigation passes through the WebViewClient into
 * openSubscriptionPageIfNeeded. The close menu item and that check both pop this destination, and
 * onStop clears WebView cookies.
 */
package cz.obvano.profile.ui.accountDetailFragment

import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentDeleteAccountBinding
import app.core.AccountViewModel
import app.core.BaseProfileFragment
import app.core.applyWindowInsetsListener
import app.core.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.br7

class AccountDetailFragment : BaseProfileFragment(R.layout.fragment_delete_account) {

    val binding by viewBinding(FragmentDeleteAccountBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    private val viewModel: AccountViewModel by viewModel()

    override val isBackEnabled: Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close) {
            // Passing true makes the pop inclusive, so accountDetailFragment itself leaves the
            // back stack, not just screens above it.
            findNavController().popBackStack(R.id.accountDetailFragment, true)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // CookieManager is shared by every WebView in the app process, so this wipes all web
        // cookies whenever the screen stops. The page's session is not kept once the user leaves
        // or backgrounds it. The callback ignores whether anything was removed.
        CookieManager.getInstance().removeAllCookies(object : ValueCallback<Boolean> {
            override fun onReceiveValue(value: Boolean) {
            }
        })
    }

    override fun setupViews() {
        setup(toolbarBinding.toolbar)
        with(binding.webview) {
            webViewClient = object : WebViewClient() {
                // This overload serves newer platform versions and the String overload below
                // serves older ones. Both run the same check and return the default result, so the
                // WebView still loads each link itself.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    openSubscriptionPageIfNeeded(request?.url?.toString())
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    openSubscriptionPageIfNeeded(url)
                    return super.shouldOverrideUrlLoading(view, url)
                }

            }

            webChromeClient = WebChromeClient()
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                allowContentAccess = false
            }
            binding.webview.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.background
                )
            )
            val uri = Uri.parse(viewModel.urlProvider.provide("https://auth.tvstation.example/user/moje")).buildUpon()
            // Auth pages get the mobile app layout
            if (viewModel.urlProvider.provide("https://auth.tvstation.example/user/moje").contains("auth.tvstation.example")
                || viewModel.urlProvider.provide("https://auth.tvstation.example/user/moje").contains("auth.dev.tvstation.example")
                || viewModel.urlProvider.provide("https://auth.tvstation.example/user/moje").contains("auth.stage.tvstation.example")){
                uri.appendQueryParameter(
                    "device",
                    "mobapp"
                )
            }
            val url = uri.build().toString()
            br7.a.f("tagq AccountDetailFragment() $url")
            // The header goes only with this first request. Later navigations inside the page
            // carry just the query parameter, if it was added.
            binding.webview.loadUrl(
                url ?: "about:blank",
                mapOf("X-App-Device" to "mobapp")
            )
            // After three seconds the WebView takes touch focus and then directional focus, so the
            // page can receive input without a tap.
            binding.webview.postDelayed({
                binding.webview.requestFocusFromTouch()
                binding.webview.requestFocus(View.FOCUS_DOWN)
                binding.webview.requestFocus(View.FOCUS_UP)
            }, 3000)
            // The bottom margin follows the inset that the listener reports, which keeps the page
            // clear of whatever occupies the bottom edge.
            applyWindowInsetsListener(binding.container) { insets ->
                binding.webview.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.bottom
                }
            }
        }
    }

    override fun onViewReady() {
    }

    // Leaves this screen once the web page navigates to the subscription page
    fun openSubscriptionPageIfNeeded(url: String?) {
        if (url?.contains("tvstation.example/user/predplatne") == true && lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            findNavController().popBackStack(R.id.accountDetailFragment, true)
        }
    }
}
