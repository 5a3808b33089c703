package cz.obvano.core

import android.view.View
import android.webkit.WebView

import cz.obvano.profile.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Job 33: the covered web view, reached from the device management graph's "supported devices": the page loads told it
 * is in the app (X-App-Device), not as an auth page; a payment redirect inside it closes the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CoveredWebviewTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun supportedDevicesOpensInTheCoveredWebviewAndAPaymentRedirectClosesIt() {
        AccountScreens.signIn()
        val activity = AccountScreens.open(R.navigation.nav_device_management)
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.devices_rv)
        activity.findViewById<View>(R.id.device_management_supported_devices).performClick()

        val webView = AccountScreens.waitFor { activity.findViewById<WebView>(R.id.webview) }!!
        val web = shadowOf(webView)
        assertEquals("https://support.example/articles/supported-devices", web.lastLoadedUrl)
        assertEquals("mobapp", web.lastAdditionalHttpHeaders["X-App-Device"])
        assertTrue(webView.settings.javaScriptEnabled)

        // A page moving on to PayPal is not loaded in the web view: the screen goes back to the devices.
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://www.paypal.com/checkoutnow?token=1"))
        assertEquals(R.id.deviceManagementFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.deviceManagementFragment } })
    }
}
