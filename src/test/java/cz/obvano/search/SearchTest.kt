package cz.obvano.search

import android.view.View
import android.view.inputmethod.EditorInfo
import cz.obvano.app.MainScreens
import cz.obvano.domain.model.StripItem
import cz.obvano.search.ui.searchFragment.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The search tab searches the stub's catalogue for a typed query, shows the empty state for no match,
 * and lists the kept query under "Last searched" on the next visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aQueryShowsItsStripsIsKeptAndNoMatchShowsTheEmptyState() {
        val activity = MainScreens.home()
        assertEquals("SearchFragment", MainScreens.tab(activity, R.id.nav_search))
        val fragment = MainScreens.shown<SearchFragment>(activity)

        search(fragment, "neighbours")
        MainScreens.waitFor(activity) { fragment.binding.groupSeries.isShown && fragment.seriesAdapter!!.itemCount > 0 }
        assertTrue(fragment.seriesAdapter!!.currentList.map { (it as StripItem).title }.contains("The Neighbours"))
        assertTrue(fragment.episodesAdapter!!.itemCount > 0)

        search(fragment, "qqxxzz")
        assertTrue("Nothing matches your search" in MainScreens.waitFor(activity) { "Nothing matches your search" in it })
        assertEquals(View.GONE, fragment.binding.searchGroups.visibility)

        // Back on the tab with the query cleared, the kept queries show under "Last searched".
        MainScreens.tab(activity, R.id.nav_dashboard)
        MainScreens.tab(activity, R.id.nav_search)
        MainScreens.shown<SearchFragment>(activity).binding.searchInput.editText!!.setText("")
        val texts = MainScreens.waitFor(activity) { it.containsAll(listOf("Last searched", "neighbours")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Last searched", "neighbours")))
    }

    /** Types the query and presses the keyboard's search key. */
    private fun search(fragment: SearchFragment, query: String) {
        val input = fragment.binding.searchInput.editText!!
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
}
