package cz.obvano.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The home tab: HomepageFragment, hosted in an activity as the app's main screen hosts it, shows the stub's homepage strips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomepageTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeShowsThePageLayoutsStrips() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomepageFragment()).commitNow()

        var texts = emptyList<String>()
        // The strips come from the server on background threads; the main looper runs until they show.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleTexts(activity.window.decorView)
            if ("Today on TV" in texts) break
            Thread.sleep(100)
        }
        // The layout's strips in its order, each under its title (the upsell banner carries no title).
        val titles = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        assertEquals(titles, texts.filter { it in titles })
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
