package cz.obvano.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AuthRemoteSource
import cz.obvano.search.ui.searchFragment.SearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The search tab: SearchFragment, hosted in an activity as the app's main screen hosts it, searches the stub's
 * catalogue for a typed query, keeps the query for the next visit (Room) and shows the empty state for no match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aQueryShowsItsStripsIsKeptAndNoMatchShowsTheEmptyState() {
        bindData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The main screen hosts its tabs under a navigation controller, which the screen's tracking reads.
        androidx.navigation.Navigation.setViewNavController(activity.findViewById(android.R.id.content), androidx.navigation.NavController(activity))
        var fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The search page shows first (its strips under the last-searched row), and its opening settles.
        assertTrue(waitFor(activity) { fragment.searchAdapter!!.itemCount > 0 })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        search(fragment, "neighbours")
        assertTrue(waitFor(activity) { fragment.binding.groupSeries.isShown && fragment.seriesAdapter!!.itemCount > 0 })
        val series = fragment.seriesAdapter!!.currentList.map { (it as cz.obvano.domain.model.StripItem).title }
        assertTrue(series.contains("The Neighbours"))
        assertTrue(fragment.episodesAdapter!!.itemCount > 0)

        search(fragment, "qqxxzz")
        assertTrue(waitFor(activity) { "Nothing matches your search" in visibleTexts(activity.window.decorView) })
        assertEquals(View.GONE, fragment.binding.searchGroups.visibility)

        // The next visit: a new search screen lists the kept queries under "Last searched".
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(waitFor(activity) { visibleTexts(activity.window.decorView).containsAll(listOf("Last searched", "neighbours")) })
    }

    /** Types the query and presses the keyboard's search key. */
    private fun search(fragment: SearchFragment, query: String) {
        val input = fragment.binding.searchInput.editText!!
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The results come from the server on background threads; the main looper runs until [done]. */
    private fun waitFor(activity: FragmentActivity, done: () -> Boolean): Boolean {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The search tab is reached signed in; the account and strips are the app's own (its Koin graph). */
    private fun bindData() {
        runBlocking { GlobalContext.get().get<AuthRemoteSource>().authenticate("viewer@example.com", "Secret123", "Robolectric") }
    }
}
