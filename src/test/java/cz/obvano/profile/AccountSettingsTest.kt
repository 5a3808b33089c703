package cz.obvano.profile

import android.widget.EditText
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import app.core.ConnectionSettings
import app.core.ApiResult
import app.core.NavigationEvents
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Jobs 15 and 16: the settings screens of the profile detail graph, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountSettingsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun changePasswordSavesTheNewPassword() {
        val account = AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.changePasswordFragment)
        fun field(id: Int) = activity.findViewById<TextInputLayout>(id).editText as EditText
        // The form takes input once the account's e-mail shows (read from the local store, else the server).
        AccountScreens.waitFor { activity.findViewById<android.widget.TextView>(R.id.email)?.text?.takeIf { it.isNotEmpty() } }
        field(R.id.change_password_current_password).setText("Secret123")
        field(R.id.change_password_new_password).setText("Secret456")
        val save = activity.findViewById<View>(R.id.change_password_save)
        AccountScreens.waitFor { save.isEnabled.takeIf { it } }
        save.performClick()

        // The stub takes the new password: signing in with it works, the old one is refused.
        assertEquals(true, AccountScreens.waitFor {
            runBlocking { account.authenticate("viewer@example.com", "Secret456", "Robolectric").result is ApiResult.Success }.takeIf { it }
        })
        assertTrue(runBlocking { account.authenticate("viewer@example.com", "Secret123", "Robolectric").result !is ApiResult.Success })
    }

    @Test
    fun nielsenOptOutOpensTheOptOutPage() {
        AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.nielsenFragment)
        val events = GlobalContext.get().get<NavigationEvents>()
        val next = CompletableFuture.supplyAsync { runBlocking { events.eventFlow.first() } }
        activity.findViewById<View>(R.id.nielsen_btn).performClick()
        // The main activity's navigation (still out of the build) opens the covered web view it asks for.
        val request = AccountScreens.waitFor { next.getNow(null) }
        assertEquals(NavigationEvents.Destination.CoveredWebview(activity.getString(R.string.nielsen_url)), request?.navGraph)
    }

    @Test
    fun mobileDataSwitchKeepsTheSetting() {
        AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.mobileDataFragment)
        val switch = AccountScreens.waitFor { activity.findViewById<CompoundButton>(R.id.connection_switch) }!!
        assertTrue(switch.isChecked)
        switch.performClick()
        assertEquals(false, ConnectionSettings(activity).isEnabled())
    }

    @Test
    fun accountPageOpensTheAuthServersAccountPageForTheApp() {
        AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.accountDetailFragment)
        val web = shadowOf(AccountScreens.waitFor { activity.findViewById<WebView>(R.id.webview) })
        // The account page opens behind the auth site's verify redirect, signed in with the session's tokens.
        val url = android.net.Uri.parse(web.lastLoadedUrl)
        assertEquals("/mobile/verify", url.path)
        assertEquals("https://auth.tvstation.example/user/moje", url.getQueryParameter("redirectUri"))
        assertEquals("mobapp", url.getQueryParameter("device"))
        val prefs = GlobalContext.get().get<app.core.AppPreferences>()
        assertEquals(listOf(prefs.accessToken, prefs.refreshToken), listOf(url.getQueryParameter("accessToken"), url.getQueryParameter("refreshToken")))
        assertTrue(prefs.accessToken!!.isNotEmpty())
        assertEquals("mobapp", web.lastAdditionalHttpHeaders["X-App-Device"])
    }
}
