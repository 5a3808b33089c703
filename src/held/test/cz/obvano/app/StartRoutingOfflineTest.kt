package cz.obvano.app

import android.content.Intent
import android.provider.Settings
import app.core.AppPreferences
import cz.obvano.app.ui.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 34's offline start, held: OfflineFragment is out of the build (it waits on ViewClickListener.java, see
 * src/held/START.md). Move this case into src/test/java/cz/obvano/app/StartRoutingTest.kt when it is in.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingOfflineTest {
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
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
