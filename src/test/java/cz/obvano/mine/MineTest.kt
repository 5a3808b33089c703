package cz.obvano.mine

import android.view.View
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Job 24: the Mine tab shows the "mine" layout's strips; "see all" on My list lists the profile's titles,
 * and a row's action takes its title off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MineTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun mineTabListsAndMyListRemovesATitle() {
        server.addToWatchlist("viewer@example.com", "mov-1")
        val activity = MainScreens.home()
        assertEquals("MineFragment", MainScreens.tab(activity, R.id.nav_mine))
        val titles = listOf("My list", "Continue watching")
        assertEquals(titles, MainScreens.waitFor(activity) { it.containsAll(titles) }.filter { it in titles })

        assertEquals("MyListFragment", MainScreens.seeAll(activity, "My list"))
        var texts = MainScreens.waitFor(activity) { "The River" in it }
        assertTrue(texts.toString(), "The River" in texts && "Night Shift" !in texts)
        activity.findViewById<View>(R.id.action_view).performClick()
        texts = MainScreens.waitFor(activity) { "The River" !in it }
        assertTrue(texts.toString(), "The River" !in texts)
    }
}
