package cz.obvano.profile

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import app.core.ApiResult
import app.core.BackendHosts
import app.core.NavigationEvents.Destination.ProfileDetail
import com.google.android.material.textfield.TextInputLayout
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.core.deeplink.ProfileRedirect
import cz.obvano.profile.AccountScreens.go
import cz.obvano.profile.AccountScreens.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Jobs 14 to 16 from MainActivity: playback settings, change password, the account's web pages, the Nielsen opt-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountSettingsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFreeTierLocksQualityRowsAndAutoplayIsReadBack() {
        val activity = MainScreens.home()
        assertEquals("VideoQualityFragment", go(activity, ProfileDetail(ProfileRedirect.VIDEO_QUALITY)))
        // The free tier: only standard streaming can be chosen.
        val rows = listOf(R.id.video_quality_streaming_low, R.id.video_quality_streaming_high, R.id.video_quality_streaming_max,
            R.id.video_quality_download_low, R.id.video_quality_download_high)
        assertEquals(listOf(true, false, false, false, false), rows.map { activity.findViewById<View>(it).isClickable })

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("AutomaticPlayFragment", go(activity, ProfileDetail(ProfileRedirect.AUTOPLAY)))
        val wanted = !toggle(activity).isChecked
        toggle(activity).isChecked = wanted
        AppStart.settle(activity)

        // The profile's app settings on the stub hold it, with the standard streaming level.
        val settings = MainScreens.rpc("user.user.customData.get", "{\"_accessToken\":\"${AccountScreens.prefs().accessToken}\"}")
            .getJSONObject("customData").getJSONArray("appSettings").getJSONObject(0)
        assertEquals(listOf(wanted, 1), listOf(settings.getBoolean("automaticPlayVideos"), settings.getInt("videoQualityStreamLevel")))

        // The next visit reads the setting back.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity)
        assertEquals("AutomaticPlayFragment", go(activity, ProfileDetail(ProfileRedirect.AUTOPLAY)))
        assertEquals(wanted, toggle(activity).isChecked)
    }

    @Test
    fun changePasswordRefusesAWrongCurrentPasswordAndTakesTheRightOne() {
        val activity = MainScreens.home()
        open(activity, R.id.proceed_to_change_password)
        fun field(id: Int) = activity.findViewById<TextInputLayout>(id)
        fun send(current: String) {
            field(R.id.change_password_current_password).editText!!.setText(current)
            field(R.id.change_password_new_password).editText!!.setText("Secret456")
            AppStart.settle(activity)
            tap(activity, R.id.change_password_save)
        }
        send("wrong")
        assertTrue(field(R.id.change_password_current_password).error?.isNotEmpty() == true)
        send("Secret123")
        val account = AccountScreens.account()
        assertTrue(runBlocking { account.authenticate("viewer@example.com", "Secret456", "Robolectric").result is ApiResult.Success })
    }

    @Test
    fun accountPagesLoadFromTheAuthServerAndNielsenOptOutOpensItsPage() {
        val activity = MainScreens.home()
        open(activity, R.id.proceed_to_account_detail)
        assertEquals(200, page(activity, "/user/moje"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity)
        open(activity, R.id.proceed_to_delete_account)
        assertEquals(200, page(activity, "/user/account-delete"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity)

        open(activity, R.id.proceed_to_nielsen)
        assertEquals("CoveredWebviewFragment", tap(activity, R.id.nielsen_btn))
        assertEquals(activity.getString(R.string.nielsen_url), shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** From profile detail, the app's action to one of its screens. */
    private fun open(activity: MainActivity, action: Int) {
        assertEquals("ProfileDetailFragment", go(activity, ProfileDetail()))
        activity.navController.navigate(action)
        AppStart.settle(activity)
    }

    /** The web view's page, asked of the stub's auth server as the web view asks it (its redirects followed, as the web view follows them); the answer's status, the page naming [path]. */
    private fun page(activity: MainActivity, path: String): Int {
        val web = shadowOf(activity.findViewById<WebView>(R.id.webview))
        // The page has its 3 s to settle (focus, reload) before the test leaves it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        var url = web.lastLoadedUrl
        var connection: java.net.HttpURLConnection
        do {
            connection = java.net.URL(BackendHosts.rewrite(url)).openConnection() as java.net.HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.setRequestProperty("X-App-Device", "mobapp")
            url = connection.getHeaderField("Location") ?: ""
        } while (connection.responseCode in 300..399)
        val body = connection.inputStream.bufferedReader().readText()
        assertTrue(body, path in body)
        return connection.responseCode
    }

    private fun toggle(activity: MainActivity) =
        activity.findViewById<View>(R.id.item_settings_video_autoplay).findViewById<CompoundButton>(R.id.toggle)
}
