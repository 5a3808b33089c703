package cz.obvano.contentDetail

import android.view.ViewGroup
import android.widget.TextView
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
 * The person page, opened from a film's "people" tab (home, The River), shows the stub's director and their
 * titles: by kind on the first tab, by year on the second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PersonDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun personPageShowsThePersonAndTheirTitlesByTab() {
        val activity = MainScreens.detailTab(3, "PEOPLE")
        // The People list: the director is its second card.
        MainScreens.waitFor(activity) { "Petr Horak" in it }
        assertEquals("PersonDetailFragment", MainScreens.tap(activity, activity.findViewById(R.id.bottom_content), "Petr Horak"))

        val films = listOf("The River", "Night Shift", "Mountains of Glass")
        var texts = MainScreens.waitFor(activity) { "Petr Horak" in it && it.containsAll(films + "Cold Case Unit" + "Series") }
        assertEquals(texts.toString(), listOf("Films", "Series"), texts.filter { it == "Films" || it == "Series" })

        MainScreens.views(activity.findViewById<ViewGroup>(R.id.person_tab_bar)).first { it is TextView && it.isShown && it.text == "BY YEAR" }.performClick()
        texts = MainScreens.waitFor(activity) { "2019" in it && it.containsAll(films + "Cold Case Unit") }
        assertEquals(texts.toString(), listOf("2023", "2022", "2021", "2019"), texts.filter { it.matches(Regex("\\d{4}")) })
        assertTrue(texts.toString(), texts.containsAll(films + "Cold Case Unit") && "Films" !in texts)
    }
}
