package cz.obvano.profile

import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.ApiResult
import app.core.AppPreferences
import app.core.NavigationEvents
import cz.obvano.app.AppStart
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Job 13: logout from the profile detail (opened in MainActivity) signs the account out and returns to the welcome board. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileLogoutTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun logoutFromProfileDetailSignsTheAccountOut() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.online(app)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals("WelcomeFragment", AppStart.settle(activity))
        // Signed in on the welcome board: the app's graph, then its profile detail.
        val account = AccountScreens.signIn()
        runBlocking {
            account.saveProfileLocally(account.getUserProfiles().data!!.first())
            assertTrue(account.registerDevice("", "Robolectric").result is ApiResult.Success)
        }
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.isLoggedIn = true
        val events = activity.mainViewModel.navigationEvents
        activity.lifecycleScope.launch {
            events.emitDestination(NavigationEvents.Destination.Login, null)
            events.emitDestination(NavigationEvents.Destination.ProfileDetail(), null)
        }
        assertEquals("ProfileDetailFragment", AppStart.settle(activity))
        assertTrue(prefs.isLoggedIn && prefs.refreshToken != null)

        activity.findViewById<View>(R.id.link_logout).performClick()
        AppStart.settle(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_action_right).performClick()
        assertEquals("WelcomeFragment", AppStart.settle(activity))

        // The device's account is gone, and the stub no longer holds this device's slot.
        assertFalse(prefs.isLoggedIn)
        assertNull(prefs.refreshToken)
        runBlocking {
            assertNull(account.getCurrentProfile())
            assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success)
            assertEquals(0, account.getAllSlots().data!!.size)
        }
    }
}
