package cz.obvano.dashboard

import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 17: from the launcher, signed in and the profile picked, the home tab shows the homepage layout's strips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomepageTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeShowsThePageLayoutsStrips() {
        val activity = MainScreens.home()
        assertEquals("HomepageFragment", AppStart.destination(activity))
        // The layout's strips in its order, each under its title (the upsell banner carries no title).
        val titles = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        assertEquals(titles, MainScreens.waitFor(activity) { "Today on TV" in it }.filter { it in titles })
    }
}
