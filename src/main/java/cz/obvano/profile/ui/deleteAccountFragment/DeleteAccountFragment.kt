/*
 * Shows the web account-deletion page in a WebView and reacts to where that page navigates.
 * setupViews loads the page through the view model's auth URL wrapper with a device header,
 * reloads the current URL three seconds later, and keeps the WebView above the bottom inset. Every
 * navigation passes through handleUrl, which either reports the deletion or closes the screen. All
 * WebView cookies are cleared whenever the fragment stops.
 */
package cz.obvano.profile.ui.deleteAccountFragment

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.BaseProfileFragment
import app.core.DeleteAccountViewModel
import app.core.applyWindowInsetsListener
import app.core.viewBinding
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentDeleteAccountBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeleteAccountFragment : BaseProfileFragment(R.layout.fragment_delete_account) {
    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)
    private val getViewModel: DeleteAccountViewModel by viewModel()
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    override val isBackEnabled: Boolean = true


    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The inclusive pop removes this destination too, which returns the user to the screen
        // that opened it.
        if (item.itemId == R.id.close) {
            findNavController().popBackStack(R.id.deleteAccountFragment, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // This clears every cookie in the app's WebView cookie store, not only the ones this page
        // set, so they are gone once the screen stops. The completion result is ignored.
        CookieManager.getInstance().removeAllCookies { }
    }

    override fun onLoadComplete() {
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, hasBackButton = false)
        with(binding.webview) {
            webViewClient = object : WebViewClient() {
                // Returning the superclass result, which is false by default, lets the WebView
                // load every URL itself, so handleUrl only observes the navigation.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    handleUrl(request?.url?.toString())
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Older platform versions call only this String overload, so both routes feed
                // handleUrl.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    handleUrl(url)
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            webChromeClient = WebChromeClient()
            @SuppressLint("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            @SuppressLint("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowContentAccess = false
        }
        binding.webview.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background))
        binding.webview.loadUrl(
            getViewModel.authUrlProvider.withAuth("https://auth.broadcaster.example/user/account-delete"),
            mapOf("X-App-Device" to "mobapp")
        )
        // If the WebView still has no URL after 3000 ms, the lambda returns without reloading.
        binding.webview.postDelayed({ binding.webview.loadUrl(binding.webview.url ?: return@postDelayed) }, 3000)
        applyWindowInsetsListener(binding.container) { insets ->
            with(binding.webview.layoutParams as ViewGroup.MarginLayoutParams) {
                // Only the bottom margin follows the insets, which keeps the page from being drawn
                // under the navigation bar.
                bottomMargin = insets.bottom
                binding.webview.layoutParams = this
            }
        }
    }

    private fun handleUrl(url: String?) {
        when {
            // A URL on the broadcaster's www host is treated as the deletion being finished.
            // onAccountDeleted runs on the io dispatcher in the view model's scope, so it is not
            // cancelled along with the fragment's view.
            url?.contains("www.broadcaster.example/") == true -> {
                getViewModel.dispatcherProvider.io().let { safeContext ->
                    getViewModel.viewModelScope.launch(safeContext) {
                        getViewModel.onAccountDeleted()
                    }
                }
            }

            url?.contains("/user/moje") == true -> {
                // A redirect to the profile page is ignored unless the fragment is resumed, so
                // popBackStack never runs while the screen is paused or stopped.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    findNavController().popBackStack(R.id.deleteAccountFragment, true)
                }
            }
        }
    }
}
