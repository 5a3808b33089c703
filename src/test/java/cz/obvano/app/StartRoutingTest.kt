package cz.obvano.app

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.core.AppPreferences
import app.core.BackendHosts
import org.json.JSONObject
import app.core.NavigationEvents
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import cz.obvano.app.ui.mainActivity.MainActivity
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * Jobs 1-6, 34, 35 (start-up routing, welcome board, sign-in, registration, e-mail validation, forgotten
 * password, sorry page, consent), from the launcher intent as the README start runs it, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
    }

    @After
    fun stopServer() = server.stop()

    /** From the launcher intent, with animations off as AppStart runs it (the splash then counts its animation as played). */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A first start (no account on the device) leaves the splash for the welcome board; consent starts on resume. */
    @Test
    fun firstStartGoesFromSplashToWelcome() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        assertEquals("WelcomeFragment", AppStart.settle(activity))
        assertEquals(8, activity.findViewById<ViewPager2>(R.id.welcome_viewpager).adapter!!.itemCount)
        assertTrue(Didomi.getInstance().isReady)
    }

    /**
     * A new account from the welcome board: the form's button comes on once e-mail, password and name pass.
     * (Sending it waits: the form has no birth-year field and RegisterUserCoroutine parses the empty year.)
     */
    @Test
    fun createAccountFormEnablesItsButton() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        AppStart.settle(activity)
        activity.click(R.id.onboarding_create_account_btn)
        assertEquals("RegistrationFragment", AppStart.settle(activity))
        activity.type(R.id.registration_email_ed, "new.viewer@example.com")
        activity.type(R.id.registration_password_ed, "Secret456")
        activity.type(R.id.registration_name_ed, "Nova")
        activity.findViewById<CheckBox>(R.id.registration_rules).isChecked = true
        AppStart.settle(activity)
        assertTrue(activity.findViewById<View>(R.id.registration_continue_btn).isEnabled)
    }

    /** Signing in with the stub's account goes on to the profile pick. */
    @Test
    fun logInGoesOnToTheProfilePick() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        AppStart.settle(activity)
        activity.click(R.id.onboarding_login_btn)
        assertEquals("LoginFragment", AppStart.settle(activity))
        activity.type(R.id.login_email_ed, "viewer@example.com")
        activity.type(R.id.login_password_ed, "Secret123")
        AppStart.settle(activity)
        activity.click(R.id.login_continue_btn)
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))
    }

    /** A forgotten password from the sign-in form: the stub sends the reset mail and the screen says so. */
    @Test
    fun forgottenPasswordSendsTheResetMail() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        AppStart.settle(activity)
        activity.click(R.id.onboarding_login_btn)
        AppStart.settle(activity)
        activity.click(R.id.login_forgot_btn)
        assertEquals("ForgottenPasswordFragment", AppStart.settle(activity))
        activity.type(R.id.forgotten_password_email_ed, "viewer@example.com")
        activity.click(R.id.forgotten_password_continue_btn)
        AppStart.settle(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppStart.visibleTexts(dialog.window!!.decorView).contains(activity.getString(R.string.forgotten_password_alert_title)))
    }

    /** Calls the stub's account gateway as another device would; the answer's data. */
    private fun rpc(method: String, params: String): JSONObject {
        val connection = java.net.URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("result").getJSONObject("data")
    }

    /** The device holds a signed-in session with these tokens. */
    private fun signedIn(accessToken: String, refreshToken: String) {
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.accessToken = accessToken
        prefs.refreshToken = refreshToken
        prefs.isLoggedIn = true
    }

    /** A signed-in account with no profile chosen on the device starts on the profile pick. */
    @Test
    fun signedInStartGoesToTheProfilePick() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val payload = rpc("user.user.session.create.password", """{"email":"viewer@example.com","password":"Secret123","deviceName":"Robolectric","deviceType":"ANDROID"}""").getJSONObject("payload")
        signedIn(payload.getJSONObject("accessToken").getString("token"), payload.getJSONObject("refreshToken").getString("token"))
        val activity = launch()
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))
    }

    /** A signed-in account whose e-mail is not verified starts on e-mail validation; sending the mail again is confirmed. */
    @Test
    fun unverifiedAccountStartsOnEmailValidation() {
        AppStart.online(RuntimeEnvironment.getApplication())
        // A new account on the stub (its e-mail not verified yet), signed in on the device.
        val tokens = rpc("user.user.account.create", """{"email":"fresh@example.com","password":"Secret456","firstName":"Fresh"}""")
        signedIn(tokens.getString("accessToken"), tokens.getString("refreshToken"))
        val activity = launch()
        assertEquals("ValidateEmailFragment", AppStart.settle(activity))
        activity.click(R.id.validate_email_send_again)
        AppStart.settle(activity)
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.validate_email_request_success)))
    }

    /** The sorry page (Destination.Tutorial, as SorryScreenCollector sends it) shows on its graph; back closes the app. */
    @Test
    fun sorryPageShowsAndBackClosesTheApp() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        AppStart.settle(activity)
        activity.lifecycleScope.launch { activity.mainViewModel.navigationEvents.emitDestination(NavigationEvents.Destination.Tutorial, null) }
        assertEquals("SorryScreenFragment", AppStart.settle(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** A signed-in account starting without network gets the offline graph. */
    @Test
    fun signedInStartWithoutNetworkShowsOffline() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.refreshToken = "stub-refresh-token"
        prefs.isLoggedIn = true
        // Robolectric's network has no validated internet: the device is offline.
        val activity = launch()
        assertEquals("OfflineFragment", AppStart.settle(activity))
    }
}
