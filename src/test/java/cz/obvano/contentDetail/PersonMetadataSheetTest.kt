/*
 * Hosts a NavHostFragment in a bare FragmentActivity with a graph built in code: a plain start
 * fragment and the person bottom sheet as a dialog destination. It navigates to the sheet with a
 * PersonDetail under "person" and idles the main looper. It then checks the name and info rows
 * through the sheet's binding. As with any NavController, the start destination is set before the
 * graph is assigned.
 */
package cz.obvano.contentDetail

import android.os.Looper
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
import cz.obvano.contentDetail.ui.personMetadataBottomSheet.PersonMetadataBottomSheet
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.PersonDetail
import cz.obvano.domain.model.StripType
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The person sheet, opened by navigation with a person, shows the person's name and rows. */
@RunWith(RobolectricTestRunner::class)
class PersonMetadataSheetTest {

    @Test
    fun personSheetShowsBirthOriginAndProfession() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply { id = 1 }
        graph.addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 2; setClassName(Fragment::class.java.name) })
        graph.addDestination(DialogFragmentNavigator.Destination(nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java))
            .apply { id = 3; setClassName(PersonMetadataBottomSheet::class.java.name) })
        graph.setStartDestination(2)
        nav.graph = graph
        // The birth time is 4 May 1970 at midnight. Origin and profession are plain strings that
        // the expected rows show unchanged.
        val person = PersonDetail("p1", 1, false, Image(null, null, null), false, "Jan Novák", null, StripType.PERSON,
            null, null, LocalDateTime.of(1970, 5, 4, 0, 0), "Praha", "Herec", "", null)

        nav.navigate(3, bundleOf("person" to person))
        // Idling lets the dialog's fragment transaction commit, so the sheet and its binding exist
        // when it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the sheet is missing or was added twice.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PersonMetadataBottomSheet>().single()
        assertEquals("Jan Novák", sheet.binding.metadataTitle.text.toString())
        // Each child of infoContainer is one row holding a title and a value; their child order is
        // the order compared.
        val rows = sheet.binding.infoContainer.children.map { row ->
            listOf(row.findViewById<TextView>(R.id.title).text.toString(), row.findViewById<TextView>(R.id.value).text.toString())
        }.toList()
        // The date is shown as day, month and year, each followed by ". " and without leading
        // zeros, so 1970-05-04 reads "4. 5. 1970".
        assertEquals(listOf(listOf("Born", "4. 5. 1970"), listOf("Origin", "Praha"), listOf("Profession", "Herec")), rows)
    }
}
