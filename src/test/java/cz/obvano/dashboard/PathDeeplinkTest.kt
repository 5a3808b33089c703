package cz.obvano.dashboard

import android.view.View
import android.widget.TextView
import cz.obvano.profile.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Job 31, a path deeplink: the home tab of the app's graph; the stub's "New releases" strip links to "novinky", so a tap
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
        val activity = AccountScreens.open(R.navigation.nav_bottom_navigation)
        val root = activity.window.decorView
        AccountScreens.waitFor { title(root, "New releases").takeIf { "Today on TV" in AccountScreens.visibleTexts(root) } }!!
            .performClick()

        // The news section's layout (categoryNewReleases on the stub) has the one strip.
        val strips = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        assertEquals(listOf("New releases"), AccountScreens.waitFor {
            AccountScreens.visibleTexts(root).filter { it in strips }.takeIf { "Today on TV" !in it && it.isNotEmpty() }
        })
    }

    private fun title(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.hasOnClickListeners() -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { title(view.getChildAt(it), text) }
        else -> null
    }
}
