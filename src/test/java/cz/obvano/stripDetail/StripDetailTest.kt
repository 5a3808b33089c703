/*
 * Scrolls home down to the archive strip, opens its detail through see all, then scrolls to the
 * end to pull the second page. It checks that shown cards were tracked as impressions and none as
 * clicks, then taps the last item.
 */
package cz.obvano.stripDetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * "see all" on a home strip (its link "strip/<slug>") opens the strip detail, which pages through the strip's
 * items (the archive's 24 titles, 20 a page); a tapped item opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StripDetailTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stub server, stopped in
     * tearDown.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun seeAllPagesThroughTheStripAndAnItemOpensItsDetail() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "Today on TV" in it }
        val page = activity.findViewById<RecyclerView>(R.id.main_rv)
        // The archive strip is below the first screen, so scrolling to the last row makes the list
        // bind it.
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        MainScreens.waitFor(activity) { "From the archive" in it }
        val tracked = mutableListOf<String>()
        // Tracking is hooked only after home has loaded, so the names recorded start with the see
        // all tap.
        MainScreens.trackCalls { name, _ -> tracked.add(name) }
        assertEquals("StripDetailFragment", MainScreens.seeAll(activity, "From the archive"))
        val list = activity.findViewById<RecyclerView>(R.id.strip_detail_rv)
        MainScreens.waitFor(activity) { list.adapter!!.itemCount >= 20 }
        // Scrolling to the end of the first page of 20 loads the next one, and 20 + 4 makes the 24
        // counted next.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        MainScreens.waitFor(activity) { list.adapter!!.itemCount == 24 }
        assertEquals(24, list.adapter!!.itemCount)
        list.scrollToPosition(23)
        MainScreens.waitFor(activity) { "Archive Reel 24" in it }
        // Shown cards count as seen; none counts as tapped.
        assertTrue("trackStripItemImpression" in tracked)
        assertFalse("trackStripClick" in tracked)
        assertEquals("VideoDetailFragment", MainScreens.tap(activity, list, "Archive Reel 24"))
        val title = { activity.findViewById<TextView>(R.id.content_title)?.text?.toString() }
        MainScreens.waitFor(activity) { title() == "Archive Reel 24" }
        assertEquals("Archive Reel 24", title())
    }
}
