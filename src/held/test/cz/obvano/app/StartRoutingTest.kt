package cz.obvano.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.Shadows.shadowOf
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

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** A first start (no account on the device) leaves the splash for the welcome pager; consent starts on resume. */
    @Test
    fun firstStartGoesFromSplashToWelcome() {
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
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, NetworkCapabilities.Builder().build())
        val activity = launch()
        assertEquals("OfflineFragment", AppStart.settle(activity))
    }
}
