package cz.obvano.stripDetail

import androidx.recyclerview.widget.RecyclerView
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 18: "see all" on a home strip (its link "strip/<slug>") opens the strip detail, which lists the strip's items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StripDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun seeAllOpensTheStripWithItsItems() {
        val activity = MainScreens.home()
        assertEquals("StripDetailFragment", MainScreens.seeAll(activity, "For you"))
        val list = activity.findViewById<RecyclerView>(R.id.strip_detail_rv)
        MainScreens.waitFor(activity) { list.adapter!!.itemCount > 0 }
        assertTrue("For you" in MainScreens.waitFor(activity) { true } && list.adapter!!.itemCount > 0)
    }
}
