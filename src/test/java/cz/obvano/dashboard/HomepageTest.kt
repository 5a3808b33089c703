package cz.obvano.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.dashboard.ui.homepageFilterBottomSheet.HomepageFilterBottomSheet
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** From the launcher, signed in and the profile picked, the home tab shows the homepage layout's strips with their items. */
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
        // The layout's strips in its order, each under its title; the free tier's upsell strip first, its offer card
        // in front of the premium titles.
        val titles = listOf("Go premium", "New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        val texts = MainScreens.waitFor(activity) { "Today on TV" in it && "All films, no ads" in it }
        assertEquals(titles, texts.filter { it in titles })
        val offer = row(activity, "Go premium").findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(MainScreens.views(offer).any { it is TextView && it.text == "All films, no ads" })
        // The genre row shows the stub's genres, the live row its three channels.
        MainScreens.waitFor(activity) { row(activity, "Genres").childCount > 0 && row(activity, "Live TV").childCount == 3 }
        assertTrue(MainScreens.views(row(activity, "Genres")).any { it is TextView && it.isShown && it.text == "Drama" })
        // The genre row reports its loaded genres: its arrow shows.
        val arrow = (row(activity, "Genres").parent as View).findViewById<TextView>(R.id.arrow_view)
        MainScreens.waitFor(activity) { arrow.compoundDrawablesRelative[2] != null }
        assertNotNull(arrow.compoundDrawablesRelative[2])
        assertEquals(3, row(activity, "Live TV").childCount)
    }

    /**
     * A TV channel picked in the filter sheet shows the channel page with that channel's programmes; the logo clears
     * the filter; a genre picked in the sheet shows the genre page.
     */
    @Test
    fun theChannelAndGenreFiltersChangeWhatHomeShows() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "Today on TV" in it }
        val root = activity.window.decorView
        MainScreens.tap(activity, root, activity.getString(R.string.home_filter_category_title))
        assertEquals("HomepageFilterBottomSheet", AppStart.destination(activity))
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .filterIsInstance<HomepageFilterBottomSheet>().single()
        MainScreens.tap(activity, sheet.dialog!!.window!!.decorView, "Channel Two")
        val strips = listOf("Go premium", "New releases", "Continue watching", "For you", "Live TV", "Genres", "Films", "Series", "Today on TV")
        var texts = MainScreens.waitFor(activity) { "Cartoons" in it }
        assertEquals(listOf("Live TV", "Today on TV"), texts.filter { it in strips })
        assertTrue(texts.toString(), "Nature Hour" in texts && "Morning News" !in texts)

        activity.findViewById<View>(R.id.prima_logo).performClick()
        MainScreens.waitFor(activity) { "New releases" in it }
        // The sheet again: its switch's genre type, then Drama in the list.
        MainScreens.tap(activity, root, activity.getString(R.string.home_filter_category_title))
        val genres = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .filterIsInstance<HomepageFilterBottomSheet>().last().dialog!!.window!!.decorView
        MainScreens.tap(activity, genres, "Drama")
        MainScreens.tap(activity, genres.findViewById<RecyclerView>(R.id.homepage_filter_rv), "Drama")
        texts = MainScreens.waitFor(activity) { "Films" in it && row(activity, "For you").adapter!!.itemCount > 0 }
        assertEquals(listOf("Genres", "For you", "Films", "Series"), texts.filter { it in strips })
    }

    /** A pull reloads the page: a title begun on another device since shows in "Continue watching". */
    @Test
    fun pullToRefreshReloadsTheStrips() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "Today on TV" in it }
        assertEquals(0, row(activity, "Continue watching").adapter!!.itemCount)
        server.setProgress("viewer@example.com", "mov-3", 0.5)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_parent)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        // The reload ends before the screen runs again (as on a busy machine): the screen sees only its result.
        val loads = MainScreens.shown<HomepageFragment>(activity).viewModel.pageLoader.loadState
        val before = loads.value
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val end = System.currentTimeMillis() + 10_000
        while (loads.value === before && System.currentTimeMillis() < end) Thread.sleep(20)
        MainScreens.waitFor(activity) { "Summer Camp" in MainScreens.views(row(activity, "Continue watching")).map { (it as? TextView)?.text.toString() } }
        assertEquals(1, row(activity, "Continue watching").adapter!!.itemCount)
        val card = row(activity, "Continue watching").findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(MainScreens.views(card).any { it is TextView && it.text == "Summer Camp" })
        assertTrue(!swipe.isRefreshing)
    }

    /** The item list of the home strip titled [title]. */
    private fun row(activity: MainActivity, title: String): RecyclerView {
        var row: View = MainScreens.views(activity.window.decorView).first { it is TextView && it.id == R.id.strip_title && it.text == title }
        while (MainScreens.views(row).none { it is RecyclerView }) row = row.parent as View
        return MainScreens.views(row).first { it is RecyclerView } as RecyclerView
    }
}
