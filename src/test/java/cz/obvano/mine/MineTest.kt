/*
 * Drives the Mine tab from MainActivity against the stub server, which each test seeds with
 * watchlist, progress or subscription state before the home screen loads. MainScreens handles the
 * navigation and waiting: tab switches tabs, seeAll opens a strip's list, and waitFor returns the
 * texts on screen once its condition holds. Each removal is checked in the UI and again in the
 * stub's own state for the viewer.
 */
package cz.obvano.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.LocalStoreManager
import com.google.android.material.progressindicator.LinearProgressIndicator
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The Mine tab shows the "mine" layout's strips; "see all" on My list lists the profile's titles,
 * and a row's action takes its title off the list, on the stub too; "see all" on Continue watching lists the titles
 * begun with their progress; in the History list a tap takes a watched title off the history; "Downloaded" lists
 * what the download job stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MineTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun mineTabListsAndMyListRemovesATitle() {
        // Seeded before home() so the first load of the Mine layout already holds this title.
        server.addToWatchlist("viewer@example.com", "mov-1")
        // A progress of 0.4 is expected to show as 40 on the progress bar further down.
        server.setProgress("viewer@example.com", "mov-2", 0.4)
        val activity = MainScreens.home()
        assertEquals("MineFragment", MainScreens.tab(activity, R.id.nav_mine))
        val titles = listOf("My list", "Continue watching", "History")
        // filter keeps screen order, so this also checks that the three strips appear in this
        // order.
        assertEquals(titles, MainScreens.waitFor(activity) { it.containsAll(titles) }.filter { it in titles })

        assertEquals("MyListFragment", MainScreens.seeAll(activity, "My list"))
        var texts = MainScreens.waitFor(activity) { "The River" in it }
        assertTrue(texts.toString(), "The River" in texts && "Night Shift" !in texts)
        // findViewById takes the first action_view in the hierarchy, which here is The River's
        // row, the only title on the list.
        activity.findViewById<View>(R.id.action_view).performClick()
        texts = MainScreens.waitFor(activity) { "The River" !in it }
        assertTrue(texts.toString(), "The River" !in texts)
        // The stub's watchlist is empty too, so the removal reached the server and was not only
        // hidden on screen.
        assertEquals(emptyList<String>(), server.watchlist("viewer@example.com"))

        activity.onBackPressedDispatcher.onBackPressed()
        MainScreens.waitFor(activity) { "Continue watching" in it }
        assertEquals("ContinueWatchingFragment", MainScreens.seeAll(activity, "Continue watching"))
        texts = MainScreens.waitFor(activity) { "Night Shift" in it }
        assertTrue(texts.toString(), "Night Shift" in texts)
        // Night Shift is the only title begun, so the first progress indicator is its row: 0.4 ×
        // 100 = 40.
        val progress = activity.findViewById<LinearProgressIndicator>(R.id.small_strip_watch_progress)
        assertTrue(progress.isShown)
        assertEquals(40, progress.progress)
    }

    @Test
    fun aTapInTheHistoryRemovesTheTitleFromIt() {
        server.setProgress("viewer@example.com", "mov-2", 0.4)
        // A progress of 1.0 makes the second title watched, so History lists both Night Shift and
        // Summer Camp.
        server.setProgress("viewer@example.com", "mov-3", 1.0)
        val activity = MainScreens.home()
        MainScreens.tab(activity, R.id.nav_mine)
        MainScreens.waitFor(activity) { "History" in it }
        assertEquals("HistoryFragment", MainScreens.seeAll(activity, "History"))
        var texts = MainScreens.waitFor(activity) { "Summer Camp" in it }
        assertTrue(texts.toString(), "Night Shift" in texts && "Summer Camp" in texts)
        MainScreens.tap(activity, activity.window.decorView, "Summer Camp")
        texts = MainScreens.waitFor(activity) { "Summer Camp" !in it }
        assertTrue(texts.toString(), "Summer Camp" !in texts && "Night Shift" in texts)
        // Only mov-2 stays in the stub's history, so the tapped Summer Camp was the mov-3 entry.
        assertEquals(listOf("mov-2"), server.history("viewer@example.com"))
    }

    /** A title downloaded as the detail's download does it (the Room record, the tracker's media) shows under "Downloaded". */
    @Test
    fun downloadedListsTheStoredDownload() {
        MainScreens.freshOfflineStore()
        // The subscription is set before home() so the download that follows is allowed.
        server.setSubscription("SVOD")
        val activity = MainScreens.home()
        MainScreens.downloadTheRiver(activity)
        val store = GlobalContext.get().get<LocalStoreManager>()
        // The finally block removes the stored media even if an assertion fails, so later tests do
        // not find "play-mov-1" still stored.
        try {
            MainScreens.tab(activity, R.id.nav_mine)
            MainScreens.waitFor(activity) { "Downloaded" in it && "The River" in it }
            // Starts from the "Downloaded" strip title and walks up parents until the subtree
            // holds a RecyclerView, which is that strip's own row.
            var row: View = MainScreens.views(activity.window.decorView).first { it is TextView && it.id == R.id.strip_title && it.text == "Downloaded" }
            while (MainScreens.views(row).none { it is RecyclerView }) row = row.parent as View
            // Checking inside that row shows The River is listed under "Downloaded" and not only
            // in some other strip.
            assertTrue(MainScreens.views(row).any { it is TextView && it.isShown && it.text == "The River" })
        } finally {
            store.removeStoredMedia("play-mov-1")
        }
    }
}
