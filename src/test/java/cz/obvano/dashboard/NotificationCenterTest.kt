package cz.obvano.dashboard

import cz.obvano.app.AppStart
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
 * The notification centre from the home tab's bell: the bell counts the stub's three unseen notifications,
 * the centre lists them by section, and back on home the bell no longer counts them (the list marks them viewed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NotificationCenterTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theBellOpensTheNotificationsBySectionAndTheyCountAsViewed() {
        val activity = MainScreens.home()
        assertTrue("3" in MainScreens.waitFor(activity) { "3" in it })
        activity.findViewById<android.view.View>(R.id.notifications).performClick()
        assertEquals("NotificationCenterFragment", AppStart.settle(activity))
        val sections = listOf("Section offer", "Section new episodes", "Section recommend")
        val texts = MainScreens.waitFor(activity) { it.containsAll(sections) }
        assertEquals(sections, texts.filter { it in sections })
        assertTrue(texts.containsAll(listOf("Watch without ads", "New episodes of The Neighbours", "You might like Night Shift")))

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("HomepageFragment", AppStart.settle(activity))
        assertTrue("3" !in MainScreens.waitFor(activity) { "3" !in it })
    }
}
