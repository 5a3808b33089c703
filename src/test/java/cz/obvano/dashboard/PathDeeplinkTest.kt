package cz.obvano.dashboard

import android.view.View
import android.widget.TextView
import app.core.StripTitleClickListener
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment
import cz.obvano.domain.model.Strip
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/**
 * The path deeplinks of DeeplinkProcessJob, from MainActivity's home tab: the stub's "New releases" strip links to
 * "novinky", so a tap on its title goes through the deeplink resolution into the homepage's news section; the same strip
 * with each other path as its target reaches that path's screen (a section's or category's homepage, a film's or
 * series' detail, the Mine or live tab, a strip's detail).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PathDeeplinkTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun eachPathLinkReachesItsScreen() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "Today on TV" in it && title(activity.window.decorView, "New releases") != null }
        val newReleases = title(activity.window.decorView, "New releases")!!
        val strip = ReflectionHelpers.getField<Strip>(shadowOf(newReleases).onClickListener, "strip")
        newReleases.performClick()

        // The news section's layout (categoryNewReleases on the stub) has the one strip.
        val strips = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        val texts = MainScreens.waitFor(activity) { "Today on TV" !in it && "New releases" in it }
        assertEquals(setOf("New releases"), texts.filter { it in strips }.toSet())
        assertEquals("HomepageFragment", AppStart.destination(activity))

        // Each path as the strip's target: the screen it reaches and a text it then shows.
        val cases = listOf(
            "filmy" to ("HomepageFragment" to "Films"), "serialy" to ("HomepageFragment" to "Series"),
            "deti" to ("HomepageFragment" to "For children"), "zanry/crime" to ("HomepageFragment" to "Crime"),
            "kanaly/ch-1" to ("HomepageFragment" to "Channel One"), "moje" to ("MineFragment" to "My list"),
            "strip/for-you" to ("StripDetailFragment" to "For you"), "top" to ("StripDetailFragment" to "New releases"),
            "filmy/night-shift" to ("VideoDetailFragment" to "Night Shift"), "serialy/the-neighbours" to ("ShowDetailFragment" to "The Neighbours"),
            "zive/ch-2" to ("LiveBroadcastFragment" to "Channel Two"),
        )
        for ((path, screen) in cases) {
            StripTitleClickListener.openStrip(strip.copy(target = path), MainScreens.shown<HomepageFragment>(activity).adapter)
            val shown = MainScreens.waitFor(activity) { AppStart.destination(activity) == screen.first && it.any { text -> screen.second in text } }
            assertEquals(path, screen.first, AppStart.destination(activity))
            assertTrue("$path: $shown", shown.any { screen.second in it })
            if (screen.first == "LiveBroadcastFragment") { // the channel asked for is the one chosen (with none, the last)
                val channels = MainScreens.shown<LiveBroadcastFragment>(activity).viewModel.channelList
                MainScreens.waitFor(activity) { channels.value.any { it.selected } }
                assertEquals(path, "ch-2", channels.value.single { it.selected }.id)
            }
            if (screen.first == "MineFragment" || screen.first == "LiveBroadcastFragment") MainScreens.tab(activity, R.id.nav_dashboard)
            else activity.navController.popBackStack(R.id.homepageFragment, false)
            assertEquals(path, "HomepageFragment", AppStart.settle(activity))
        }
    }

    private fun title(view: View, text: String): View? =
        MainScreens.views(view).firstOrNull { it is TextView && it.text.toString() == text && it.hasOnClickListeners() && it.isShown }
}
