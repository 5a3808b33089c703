package cz.obvano.stripDetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.stripDetail.ui.stripDetailFragment.StripDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** "See all" of a home strip (job 18): the strip detail, opened with the strip's slug as the deeplinks open it, lists the strip's items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StripDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun stripOpenedBySlugShowsItsTitleAndItems() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen reports its view through the navigation it is shown in, as under the app's nav host.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), NavController(activity))
        val fragment = StripDetailFragment().apply {
            arguments = bundleOf("categoryType" to HomepageFilterItem.Category.CategoryType.NONE, "stripSlug" to "genres")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var texts = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleTexts(activity.window.decorView)
            if ("Drama" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "Genres" in texts && texts.containsAll(listOf("Drama", "Comedy", "Crime")))
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
