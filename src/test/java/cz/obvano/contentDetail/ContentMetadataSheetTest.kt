/*
 * Hosts a NavHostFragment in a bare FragmentActivity and builds a graph in code with a plain start
 * fragment and the metadata bottom sheet as a dialog destination. It navigates to the sheet with a
 * Metadata argument and idles the main looper. It then reads the sheet's header texts and its rows
 * of title and value. The order is fixed: the host is committed, the graph is set, navigation
 * runs, the looper idles, and only then is the view read.
 */
package cz.obvano.contentDetail

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.Metadata
import cz.obvano.domain.model.Person
import cz.obvano.domain.model.PersonPosition
import cz.obvano.domain.model.StripType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The title's metadata sheet, opened by navigation with a film's metadata, shows its kind, name, flags and rows. */
@RunWith(RobolectricTestRunner::class)
class ContentMetadataSheetTest {

    @Test
    fun filmSheetShowsItsMetadataRows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // The ids only need to be distinct. Id 3 is the one navigate() targets.
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply { id = 1 }
        graph.addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 2; setClassName(Fragment::class.java.name) })
        graph.addDestination(DialogFragmentNavigator.Destination(nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java))
            .apply { id = 3; setClassName(ContentMetadataBottomSheet::class.java.name) })
        // Assigning the graph navigates to its start destination, so the start destination must be
        // set before the graph is assigned.
        graph.setStartDestination(2)
        nav.graph = graph
        val persons = listOf(Person("per-1", "Karel Dvorak", PersonPosition.ACTOR), Person("per-3", "Petr Horak", PersonPosition.DIRECTOR))
        // The length is 5400, and the expected row below shows "90 min", which is 5400 / 60.
        // Fields passed as null are ones the assertions expect nothing from.
        val metadata = Metadata(StripType.MOVIE, 0, "The River", persons, listOf("CZ"), listOf(Flag(1, "Audio description")),
            2019, listOf("Drama", "Family"), null, null, null, "A quiet village.", 5400L)

        nav.navigate(3, bundleOf("metadata" to metadata))
        // Runs the queued main-looper work so the dialog's fragment transaction commits and its
        // view exists.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the sheet was never added or was added more than once.
        val root = host.childFragmentManager.fragments.filterIsInstance<ContentMetadataBottomSheet>().single().requireView()
        // Returns null for a view that is not VISIBLE, so each assertion checks visibility as well
        // as text.
        fun text(id: Int) = root.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }
        // "Movie title" is the header expected for StripType.MOVIE. Audio description shows
        // because of its flag, and the text description view is expected to be hidden.
        assertEquals(listOf("Movie title", "The River", "Audio description", null), listOf(
            text(R.id.metadata_sheet_title), text(R.id.metadata_title), text(R.id.metadata_audio_desc), text(R.id.metadata_text_desc)))
        val rows = root.findViewById<LinearLayout>(R.id.content).children.map { row ->
            listOf(row.findViewById<TextView>(R.id.title).text.toString(), row.findViewById<TextView>(R.id.value).text.toString())
        }.toList()
        // Genres are joined with ", ". People are split by position: the DIRECTOR goes under
        // Director and the ACTOR under Cast.
        assertEquals(listOf(listOf("Year", "2019"), listOf("Genre", "Drama, Family"), listOf("Country", "CZ"), listOf("Length", "90 min"),
            listOf("Director", "Petr Horak"), listOf("Cast", "Karel Dvorak")), rows)
    }
}
