package cz.obvano.app

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.core.AppPreferences
import app.core.BackendHosts
import app.core.ConnectionState
import app.core.ConnectionStateManager
import app.core.NavigationEvents
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import cz.obvano.profile.AccountScreens
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cz.obvano.app.ui.mainActivity.MainActivity
import io.didomi.sdk.Didomi
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/**
 * Start-up routing, welcome board, sign-in, registration, e-mail validation, forgotten
 * password, activate notifications, sorry page, force update, consent: from the launcher intent as the README start runs it, against the stub server.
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

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A first start (no account on the device) leaves the splash for the welcome board; consent starts on resume. */
    @Test
    fun firstStartGoesFromSplashToWelcome() {
        val activity = MainScreens.launch()
        assertEquals("WelcomeFragment", AppStart.settle(activity))
        val board = activity.findViewById<ViewPager2>(R.id.welcome_viewpager)
        assertEquals(8, board.adapter!!.itemCount)
        // The first board page is on screen.
        assertTrue((board.getChildAt(0) as RecyclerView).childCount > 0)
        assertTrue(Didomi.getInstance().isReady)
    }

    /**
     * A new account from the welcome board: the form's button comes on once e-mail, password and name pass (the form
     * has no birth-year field). An address already registered gets the form's message; a new one is created on the
     * stub and goes on to e-mail validation.
     */
    @Test
    fun createAccountGoesOnToEmailValidation() {
        val activity = MainScreens.launch()
        AppStart.settle(activity)
        activity.click(R.id.onboarding_create_account_btn)
        assertEquals("RegistrationFragment", AppStart.settle(activity))
        activity.type(R.id.registration_email_ed, "viewer@example.com")
        activity.type(R.id.registration_password_ed, "Secret456")
        activity.type(R.id.registration_name_ed, "Nova")
        activity.findViewById<CheckBox>(R.id.registration_rules).isChecked = true
        AppStart.settle(activity)
        assertTrue(activity.findViewById<View>(R.id.registration_continue_btn).isEnabled)
        activity.click(R.id.registration_continue_btn)
        assertEquals("RegistrationFragment", AppStart.settle(activity))
        assertEquals(activity.getString(R.string.error_registration_account_exists), activity.findViewById<TextInputLayout>(R.id.registration_email).error)

        activity.type(R.id.registration_email_ed, "new.viewer@example.com")
        AppStart.settle(activity)
        activity.click(R.id.registration_continue_btn)
        assertEquals("ValidateEmailFragment", AppStart.settle(activity))
        assertEquals("registered", MainScreens.rpc("user.user.account.checkEmailAddress", """{"email":"new.viewer@example.com"}""").getString("code"))
        // The new account's token is kept as the seconds it has left, as a login keeps it (the stub's tokens last an hour).
        val secondsLeft = GlobalContext.get().get<AppPreferences>().accessTokenExpiresIn!!
        assertTrue("$secondsLeft", secondsLeft in 1..3600)
    }

    /**
     * Signing in with the stub's account goes on to the profile pick and the notifications step, and the login stays on
     * the device: the next start goes straight in, and a start without network shows the offline screen.
     */
    @Test
    fun logInGoesOnToTheProfilePickAndSurvivesARestart() {
        val activity = MainScreens.launch()
        AppStart.settle(activity)
        activity.click(R.id.onboarding_login_btn)
        assertEquals("LoginFragment", AppStart.settle(activity))
        activity.type(R.id.login_email_ed, "viewer@example.com")
        // A wrong password: the form says so in its own words and stays.
        activity.type(R.id.login_password_ed, "Wrong123")
        AppStart.settle(activity)
        activity.click(R.id.login_continue_btn)
        assertEquals("LoginFragment", AppStart.settle(activity))
        assertEquals(activity.getString(R.string.login_wrong_credentials), activity.findViewById<TextInputLayout>(R.id.login_password).error)
        activity.type(R.id.login_password_ed, "Secret123")
        AppStart.settle(activity)
        activity.click(R.id.login_continue_btn)
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))
        // The pick, behind the account's password, stops on the notifications step; allowed, the app opens.
        assertEquals("ActivateNotificationsFragment", MainScreens.pickFirstProfile(activity))
        activity.click(R.id.activate_notifications_activate)
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("HomepageFragment", AppStart.settle(activity))

        // The app is closed (its navigation goes to one activity) and started again.
        MainScreens.close(activity)
        val next = MainScreens.launch()
        assertEquals("HomepageFragment", AppStart.settle(next))
        MainScreens.close(next)
        // The network lost, as the system tells the app's callbacks; the next start has none.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        // The app's debounce (half a second) passes.
        val connection = GlobalContext.get().get<ConnectionStateManager>()
        repeat(50) { if (connection.connectionStateFlow.value != ConnectionState.Offline) Thread.sleep(100) }
        assertEquals("OfflineFragment", AppStart.settle(MainScreens.launch(online = false)))
    }

    /** A forgotten password from the sign-in form: the stub sends the reset mail and the screen says so. */
    @Test
    fun forgottenPasswordSendsTheResetMail() {
        val activity = MainScreens.launch()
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

    /** The stub's account signed in on the device with its profile picked and its slot taken, as the pick does. */
    private fun signedInWithAPickedProfile() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val account = AccountScreens.signIn()
        runBlocking {
            account.saveProfileLocally(account.getUserProfiles().data!!.first())
            account.registerDevice("", "Robolectric")
        }
        GlobalContext.get().get<AppPreferences>().isLoggedIn = true
    }

    /** A signed-in account with a profile picked on the device (its slot taken, as the pick does) starts on the home tab. */
    @Test
    fun signedInStartWithAPickedProfileGoesStraightIn() {
        // Notifications allowed, so the start does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signedInWithAPickedProfile()
        assertEquals("HomepageFragment", AppStart.settle(MainScreens.launch()))
    }

    /** Notifications not allowed yet: the start stops on the last onboarding step, whose button asks for the permission; answered, onboarding is done and the app opens. */
    @Test
    fun activateNotificationsAsksForThePermissionThenGoesIn() {
        signedInWithAPickedProfile()
        val activity = MainScreens.launch()
        assertEquals("ActivateNotificationsFragment", AppStart.settle(activity))
        activity.click(R.id.activate_notifications_activate)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("HomepageFragment", AppStart.settle(activity))
        assertTrue(GlobalContext.get().get<AppPreferences>().isOnboardingDone)
    }

    /** An installed version older than the one the app status names: the force-update dialog shows. */
    @Test
    fun anOutdatedAppShowsTheForceUpdateDialog() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.4.2"
        server.setAppVersion("1.10.0")
        val activity = MainScreens.launch()
        AppStart.settle(activity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("force_update") as DialogFragment
        assertTrue(AppStart.visibleTexts(dialog.requireDialog().window!!.decorView).contains(activity.getString(R.string.force_update_title)))
    }

    /**
     * A signed-in account whose e-mail is not verified starts on e-mail validation; sending the mail again is confirmed;
     * the check says the address is not confirmed until the mail's link has been opened, then goes on.
     */
    @Test
    fun unverifiedAccountStartsOnEmailValidation() {
        // A new account on the stub (its e-mail not verified yet), signed in on the device.
        val tokens = MainScreens.rpc("user.user.account.create", """{"email":"fresh@example.com","password":"Secret456","firstName":"Fresh"}""")
        MainScreens.signedIn(tokens.getString("accessToken"), tokens.getString("refreshToken"))
        val activity = MainScreens.launch()
        assertEquals("ValidateEmailFragment", AppStart.settle(activity))
        activity.click(R.id.validate_email_send_again)
        AppStart.settle(activity)
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.validate_email_request_success)))
        activity.click(R.id.validate_email_check)
        assertEquals("ValidateEmailFragment", AppStart.settle(activity))
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.validate_email_not_validated)))
        // The mail's link, opened as the browser would.
        val link = BackendHosts.rewrite("https://auth.tvapp.example/mobile/verify?accessToken=" + tokens.getString("accessToken"))
        assertEquals(200, (java.net.URL(link).openConnection() as java.net.HttpURLConnection).responseCode)
        // Confirmed: on into the app (EmailValidated opens the main graph).
        activity.click(R.id.validate_email_check)
        assertEquals("HomepageFragment", AppStart.settle(activity))
    }

    /** The sorry page (Destination.Tutorial, as SorryScreenCollector sends it) shows on its graph; back closes the app. */
    @Test
    fun sorryPageShowsAndBackClosesTheApp() {
        val activity = MainScreens.launch()
        AppStart.settle(activity)
        activity.lifecycleScope.launch { activity.mainViewModel.navigationEvents.emitDestination(NavigationEvents.Destination.Tutorial, null) }
        assertEquals("SorryScreenFragment", AppStart.settle(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
