package cz.obvano.profile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 10: the profile picker graph shows the account's profiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WhoIsWatchingTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheAccountsProfiles() {
        AccountScreens.signIn()
        val activity = AccountScreens.open(R.navigation.nav_pick_profile)

        val texts = AccountScreens.waitFor { AccountScreens.visibleTexts(activity.window.decorView).takeIf { "Jana" in it } }
        assertEquals(listOf("Jana"), texts?.filter { it == "Jana" })
    }
}
