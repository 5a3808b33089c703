package cz.obvano.mine

import cz.obvano.profile.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The Mine tab (job 24), opened in the app's bottom-bar graph: the "mine" page layout's strips show, each under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MineTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun mineTabShowsThePageLayoutsStrips() {
        AccountScreens.signIn()
        server.addToWatchlist("viewer@example.com", "mov-1")
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.mineFragment)

        val titles = listOf("My list", "Continue watching")
        val shown = AccountScreens.waitFor {
            AccountScreens.visibleTexts(activity.window.decorView).filter { it in titles }.takeIf { it.size == titles.size }
        }
        assertEquals(titles, shown)
    }
}
