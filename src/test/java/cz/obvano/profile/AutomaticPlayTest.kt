package cz.obvano.profile

import android.widget.CompoundButton
import android.view.View
import app.core.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 14: automatic play; a toggle switched on settles (300 ms) into the device's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AutomaticPlayTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theImmediateToggleLandsInThePreferences() {
        val account = AccountScreens.signIn()
        runBlocking { account.saveProfileLocally(account.getUserProfiles().data!!.first()) }
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.automaticPlayVideos = false
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.automaticPlayFragment)
        val toggle = activity.findViewById<View>(R.id.item_settings_video_autoplay).findViewById<CompoundButton>(R.id.toggle)
        assertFalse(toggle.isChecked)
        toggle.isChecked = true
        assertEquals(true, AccountScreens.waitFor { prefs.automaticPlayVideos.takeIf { it } })
    }
}
