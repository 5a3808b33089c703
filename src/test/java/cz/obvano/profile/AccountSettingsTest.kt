package cz.obvano.profile

import android.Manifest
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
import cz.obvano.profile.AccountScreens.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** From MainActivity: playback settings, the account form, change password, the account's web pages, the Nielsen opt-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountSettingsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun playbackSettingsAreSavedOnTheStubAndReadBackWithTheFreeTiersLocks() {
        val activity = MainScreens.home()
        // Autoplay: a switch lands in the profile's app settings on the stub, with the standard streaming level.
        assertEquals("AutomaticPlayFragment", go(activity, ProfileDetail(ProfileRedirect.AUTOPLAY)))
        val wanted = !toggle(activity).isChecked
        toggle(activity).performClick()
        val settings = waitFor { appSettings()?.takeIf { it.getJSONArray("appSettings").getJSONObject(0).getBoolean("automaticPlayVideos") == wanted } }!!
        assertEquals(1, settings.getJSONArray("appSettings").getJSONObject(0).getInt("videoQualityStreamLevel"))

        // Mobile data: the app settings have no field for it; the switch is kept on the device and shown on the next visit.
        back(activity)
        assertEquals("MobileDataFragment", go(activity, ProfileDetail(ProfileRedirect.MOBILE_CONNECTION)))
        val mobileData = !mobileDataSwitch(activity).isChecked
        mobileDataSwitch(activity).performClick()
        back(activity)
        assertEquals("MobileDataFragment", go(activity, ProfileDetail(ProfileRedirect.MOBILE_CONNECTION)))
        assertEquals(mobileData, mobileDataSwitch(activity).isChecked)

        // The profile's settings on the stub hold HD streaming (picked under a higher tier); the next start reads them.
        settings.getJSONArray("appSettings").getJSONObject(0).put("videoQualityStreamLevel", 2)
        MainScreens.rpc("user.user.customData.set", JSONObject().put("_accessToken", AccountScreens.prefs().accessToken).put("customData", settings).toString())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app is closed (its navigation goes to one activity) and started again.
        MainScreens.close(activity)
        val next = MainScreens.launch()
        assertEquals("HomepageFragment", AppStart.settle(next))
        assertEquals("AutomaticPlayFragment", go(next, ProfileDetail(ProfileRedirect.AUTOPLAY)))
        assertEquals(wanted, toggle(next).isChecked)
        back(next)

        // The free tier: only standard streaming can be picked, the upsell offers more; picking it saves it over the stored HD and checks its row.
        assertEquals("VideoQualityFragment", go(next, ProfileDetail(ProfileRedirect.VIDEO_QUALITY)))
        val rows = listOf(R.id.video_quality_streaming_low, R.id.video_quality_streaming_high, R.id.video_quality_streaming_max,
            R.id.video_quality_download_low, R.id.video_quality_download_high)
        assertEquals(listOf(true, false, false, false, false), rows.map { next.findViewById<View>(it).isClickable })
        assertTrue(next.getString(R.string.settings_video_quality_upsell_btn_one) in AppStart.visibleTexts(next.window.decorView))
        fun sdChecked() = next.findViewById<View>(R.id.video_quality_streaming_low).findViewById<View>(R.id.right_drawable).visibility == View.VISIBLE
        assertFalse(sdChecked())
        next.findViewById<View>(R.id.video_quality_streaming_low).performClick()
        waitFor { appSettings()?.takeIf { it.getJSONArray("appSettings").getJSONObject(0).getInt("videoQualityStreamLevel") == 1 } }!!
        assertTrue(waitFor { sdChecked().takeIf { it } } == true)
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
        // The app has no text of its own for it: the current password's field shows the backend's message.
        send("wrong")
        assertEquals("wrong password", waitFor { field(R.id.change_password_current_password).error?.toString() })
        send("Secret123")
        assertEquals("ProfileDetailFragment", waitFor { AppStart.destination(activity)?.takeIf { it == "ProfileDetailFragment" } })
        val account = AccountScreens.account()
        assertTrue(runBlocking { account.authenticate("viewer@example.com", "Secret456", "Robolectric").result is ApiResult.Success })
    }

    @Test
    fun accountPagesLoadFromTheStubAndCloseWhereTheirPagesEndNielsenOptOutOpensItsPage() {
        val activity = MainScreens.home()
        assertEquals("ProfileDetailFragment", go(activity, ProfileDetail()))
        assertEquals("AccountDetailFragment", tap(activity, R.id.link_account_detail))
        assertEquals(200, page(activity, "/user/moje"))
        // The account page going on to the subscription page closes the screen.
        assertEquals("ProfileDetailFragment", redirect(activity, "https://www.tvstation.example/user/predplatne"))

        assertEquals("NielsenFragment", tap(activity, R.id.link_nielsen))
        assertEquals("CoveredWebviewFragment", tap(activity, R.id.nielsen_btn))
        assertEquals(activity.getString(R.string.nielsen_url), shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(200, page(activity, "/legal/privacy-statement/"))
        back(activity)

        open(activity, R.id.proceed_to_delete_account)
        assertEquals(200, page(activity, "/user/account-delete"))
        // The page landing on the home site once the account is deleted: the device signs out, back to the start.
        redirect(activity, "https://www.broadcaster.example/")
        assertEquals("WelcomeFragment", waitFor { AppStart.destination(activity)?.takeIf { it == "WelcomeFragment" } })
        assertFalse(AccountScreens.prefs().isLoggedIn)
    }

    @Test
    fun accountFormShowsTheAccountAndSavesOnlyAChangedForm() {
        val activity = MainScreens.home()
        open(activity, R.id.proceed_to_account_settings)
        assertEquals("AccountSettingsFragment", AppStart.destination(activity))
        fun field(id: Int) = activity.findViewById<EditText>(id)
        assertEquals("Jana", waitFor { field(R.id.account_settings_surname_ed).text.toString().ifEmpty { null } })
        assertEquals(listOf("Novakova", "1990"), listOf(R.id.account_settings_lastname_ed, R.id.account_settings_birthday_actv).map { field(it).text.toString() })
        // A changed street turns the save on; put back, the form equals the account again and the save is off.
        val save = activity.findViewById<View>(R.id.account_setting_save)
        assertFalse(save.isEnabled)
        fun street(text: String): Boolean {
            field(R.id.account_settings_address_ed).setText(text)
            AppStart.settle(activity)
            return save.isEnabled
        }
        assertTrue(street("Dlouha 5"))
        assertFalse(street(""))
        assertTrue(street("Dlouha 5"))
        tap(activity, R.id.account_setting_save)
        fun account() = MainScreens.rpc("user.user.info.byAccessToken", "{\"_accessToken\":\"${AccountScreens.prefs().accessToken}\"}")
        val saved = waitFor { account().takeIf { it.optJSONObject("address")?.optString("streetAddress") == "Dlouha 5" } }!!
        assertEquals(listOf("Jana", "Novakova", "1990"), listOf("firstName", "lastName", "birthYear").map { saved.getString(it) })
    }

    /** From profile detail, the app's action to one of its screens. */
    private fun open(activity: MainActivity, action: Int) {
        assertEquals("ProfileDetailFragment", go(activity, ProfileDetail()))
        activity.navController.navigate(action)
        AppStart.settle(activity)
    }

    /** The web view's page, asked of the stub (its host through BackendHosts) as the web view asks it (its redirects followed, as the web view follows them); the answer's status, the page naming [path]. */
    private fun page(activity: MainActivity, path: String): Int {
        val web = shadowOf(activity.findViewById<WebView>(R.id.webview))
        // The page has its 3 s to settle (focus, reload) before the test leaves it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        var url = waitFor { web.lastLoadedUrl }!!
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

    /** The shown web view's page goes on to [url] (as its page sends it); the screen then shown. */
    @Suppress("DEPRECATION")
    private fun redirect(activity: MainActivity, url: String): String? {
        val web = activity.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
        return AppStart.settle(activity)
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity)
    }

    /** The account's custom data on the stub (its profiles' app settings), null while it has none. */
    private fun appSettings(): JSONObject? = try {
        MainScreens.rpc("user.user.customData.get", "{\"_accessToken\":\"${AccountScreens.prefs().accessToken}\"}").getJSONObject("customData")
    } catch (e: org.json.JSONException) {
        null
    }

    private fun mobileDataSwitch(activity: MainActivity) = activity.findViewById<CompoundButton>(R.id.connection_switch)

    private fun toggle(activity: MainActivity) =
        activity.findViewById<View>(R.id.item_settings_video_autoplay).findViewById<CompoundButton>(R.id.toggle)
}
