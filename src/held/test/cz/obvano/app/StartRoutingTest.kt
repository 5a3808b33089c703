package cz.obvano.app

import android.content.Intent
import android.provider.Settings
import app.core.AppPreferences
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
import stubs.server.StubServer

/**
 * Jobs 1, 34, 35 (start-up routing, offline, consent), from the launcher intent as the README start
 * runs it. Held: MainActivity waits on PlayerBasedFragment and the splash on LocalStoreManager (see
 * src/held/START.md); move to src/test/java when both are in the build.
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

    /** A first start (no account on the device) leaves the splash for the welcome pager; consent starts on resume. */
    @Test
    fun firstStartGoesFromSplashToWelcome() {
        AppStart.online(RuntimeEnvironment.getApplication())
        val activity = launch()
        assertEquals("WelcomeFragment", AppStart.settle(activity))
        assertTrue(Didomi.getInstance().isReady)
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
