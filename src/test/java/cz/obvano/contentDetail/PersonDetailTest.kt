package cz.obvano.contentDetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.core.AuthRemoteSource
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
 * Job 21: the person page, reached in the app's main graph with a person's id, shows the stub's person (a director)
 * and the person's titles: by kind on the first tab, by year on the second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PersonDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun personPageShowsThePersonAndTheirTitlesByTab() {
        val account = GlobalContext.get().get<AuthRemoteSource>()
        runBlocking {
            account.authenticate("viewer@example.com", "Secret123", "Robolectric")
            account.saveProfileLocally(account.getUserProfiles().data!!.first())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val root = nav.navInflater.inflate(R.navigation.nav_bottom_navigation)
        // The person graph is where the main graph starts, as when the page is opened from a title's cast.
        root.setStartDestination(R.id.nav_person_detail)
        nav.setGraph(root, bundleOf("personId" to "per-3"))

        val films = listOf("The River", "Night Shift", "Mountains of Glass")
        var texts = waitFor(activity) { "Petr Horak" in it && it.containsAll(films + "Cold Case Unit" + "Series") }
        assertEquals("PersonDetailFragment", nav.currentDestination?.label)
        assertEquals(texts.toString(), listOf("Films", "Series"), texts.filter { it == "Films" || it == "Series" })

        (activity.findViewById<ViewGroup>(R.id.person_tab_bar)).let { bar -> visibleViews(bar).first { it.text == "BY YEAR" }.performClick() }
        texts = waitFor(activity) { "2019" in it && it.containsAll(films + "Cold Case Unit") }
        assertEquals(texts.toString(), listOf("2023", "2022", "2021", "2019"), texts.filter { it.matches(Regex("\\d{4}")) })
        assertTrue(texts.toString(), texts.containsAll(films + "Cold Case Unit") && "Films" !in texts)
    }

    private fun waitFor(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (attempt in 1..60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleViews(activity.window.decorView).map { it.text.toString() }
            if (done(texts)) break
            Thread.sleep(100)
        }
        return texts
    }

    private fun visibleViews(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
