package cz.obvano.contentDetail

import android.view.View
import android.widget.TextView
import app.core.AppPreferences
import app.core.BackendHosts
import com.google.android.material.card.MaterialCardView
import cz.obvano.app.AppStart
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

/** Job 19: a movie tapped on home (the first of "New releases") opens its detail (title, play button); "my list" adds it on the stub and the button shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ContentDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun movieDetailFromHomeAndMyList() {
        val activity = MainScreens.home()
        MainScreens.waitFor(activity) { "New releases" in it }
        // The first card of "New releases": Mountains of Glass (premium, so locked on the free plan).
        var row: View = MainScreens.views(activity.window.decorView).first { it is TextView && it.id == R.id.strip_title && it.text == "New releases" }
        while (row.findViewById<View>(R.id.strip_btn) == null) row = row.parent as View
        val card = MainScreens.views(row).first { it is MaterialCardView }
        card.performClick()
        assertEquals("VideoDetailFragment", AppStart.settle(activity))
        MainScreens.waitFor(activity) { "A year on the glaciers." in it }
        assertEquals("Mountains of Glass", activity.findViewById<TextView>(R.id.content_title).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.play_content).visibility)

        activity.findViewById<View>(R.id.content_collection).performClick()
        MainScreens.waitFor(activity) { activity.getString(R.string.content_detail_action_collection_added) in it }
        val prefs = GlobalContext.get().get<AppPreferences>()
        val connection = java.net.URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"jsonrpc":"2.0","id":1,"method":"user.user.profile.watchlist.list","params":{"_accessToken":"${prefs.accessToken}","profileUlid":"${prefs.profileId}"}}""".toByteArray())
        }
        assertTrue(connection.inputStream.bufferedReader().readText().contains("\"mov-4\""))
    }
}
