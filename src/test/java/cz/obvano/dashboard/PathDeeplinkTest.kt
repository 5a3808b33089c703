package cz.obvano.dashboard

import android.view.View
import android.widget.TextView
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Job 31, a path deeplink, from MainActivity's home tab: the stub's "New releases" strip links to "novinky", so a tap
 * on its title goes through the deeplink resolution into the homepage's news section, whose layout then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PathDeeplinkTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aStripLinkingToASectionOpensThatSection() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "Today on TV" in it && title(activity.window.decorView, "New releases") != null }
        title(activity.window.decorView, "New releases")!!.performClick()

        // The news section's layout (categoryNewReleases on the stub) has the one strip.
        val strips = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        val texts = MainScreens.waitFor(activity) { "Today on TV" !in it && "New releases" in it }
        assertEquals(setOf("New releases"), texts.filter { it in strips }.toSet())
        assertEquals("HomepageFragment", AppStart.destination(activity))
    }

    private fun title(view: View, text: String): View? =
        MainScreens.views(view).firstOrNull { it is TextView && it.text.toString() == text && it.hasOnClickListeners() && it.isShown }
}
