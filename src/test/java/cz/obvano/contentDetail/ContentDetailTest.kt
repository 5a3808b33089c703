package cz.obvano.contentDetail

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.AppPreferences
import app.core.BackendHosts
import app.core.ProfileLikeCollector
import cz.obvano.app.AppStart
import cz.obvano.ShareReceiver
import cz.obvano.app.MainScreens
import cz.obvano.domain.model.ShareBundle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** A movie tapped on home (the fourth of "New releases") opens its detail (title, play button); "my list", like and "notify me" change the stub's state and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ContentDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun movieDetailFromHomeAndMyList() {
        val activity = MainScreens.home()
        // The fourth card of "New releases": The River (free, so playable on the free plan).
        assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 3))
        MainScreens.waitFor(activity) { "A quiet village, a flood and a family that stays." in it }
        assertEquals("The River", activity.findViewById<TextView>(R.id.content_title).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.play_content).visibility)

        activity.findViewById<View>(R.id.content_collection).performClick()
        val added = activity.getString(R.string.content_detail_action_collection_added)
        assertTrue(added in MainScreens.waitFor(activity) { added in it })
        // The stub's list of the picked profile (the account's first) now holds the title.
        val token = GlobalContext.get().get<AppPreferences>().accessToken
        val profile = Regex("\"ulid\":\"([^\"]+)\"").find(rpc("user.user.profile.list", """{"_accessToken":"$token"}"""))!!.groupValues[1]
        assertTrue(rpc("user.user.profile.watchlist.list", """{"_accessToken":"$token","profileUlid":"$profile"}""").contains("\"mov-1\""))

        // Like: the stub holds the profile's like and the rating button shows it.
        val rate = activity.findViewById<TextView>(R.id.content_rate)
        rate.performClick()
        MainScreens.waitFor(activity) { rate.text == activity.getString(R.string.rating_like) }
        assertTrue(rpc("user.user.profile.rating.list", """{"_accessToken":"$token","profileUlid":"$profile"}""").contains("\"isLiked\":true"))
        // The detail's rating use case sends what it is given: a dislike replaces the like.
        runBlocking { GlobalContext.get().get<ProfileLikeCollector>().load(ProfileLikeCollector.Params(profile, "mov-1", false)) }
        assertTrue(rpc("user.user.profile.rating.list", """{"_accessToken":"$token","profileUlid":"$profile"}""").contains("\"isLiked\":false"))
        // Notify me: the stub holds the profile's request (the confirmation waits for Firebase's topic subscription, which
        // Robolectric never completes: it needs Play services).
        activity.findViewById<View>(R.id.content_notification).performClick()
        MainScreens.waitFor(activity) { rpc("notifications.notification.user.videos", """{"_accessToken":"$token"}""").contains("\"vdmId\":\"mov-1\"") }
        assertTrue(rpc("notifications.notification.user.videos", """{"_accessToken":"$token"}""").contains("\"vdmId\":\"mov-1\""))
        // Back home: the strips show their cards again (New releases' first, Mountains of Glass).
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("HomepageFragment", AppStart.settle(activity))
        assertTrue("Mountains of Glass" in MainScreens.waitFor(activity) { "Mountains of Glass" in it })
        // The filter header's labels show once.
        assertEquals(1, AppStart.visibleTexts(activity.findViewById(cz.obvano.dashboard.R.id.dashboard_filter_header)).count { it == "Series" })
    }

    /** The share button asks the stub for the title's link and opens the chooser; the chosen app comes back to ShareReceiver, which records it. */
    @Test
    fun shareOpensChooserWithStubLinkAndReceiverRecordsApp() {
        val activity = MainScreens.home()
        assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 3))
        MainScreens.waitFor(activity) { "The River" in it }
        activity.findViewById<View>(R.id.content_share).performClick()
        var chooser: Intent? = null
        MainScreens.waitFor(activity) { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("The River ${server.baseUrl()}/web/the-river?utm_source=app-share", send.getStringExtra(Intent.EXTRA_TEXT))

        // The chooser hands the chosen app to the receiver through the share's pending intent.
        val shared = mutableListOf<Pair<String, Any?>>()
        MainScreens.trackCalls { name, args -> if (name == "trackShareBundle") shared.add((args[0] as ShareBundle).itemName to args[1]) }
        val pending = PendingIntent.getBroadcast(activity, 0, Intent(activity, ShareReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        ShareReceiver().onReceive(activity, Intent(shadowOf(pending).savedIntent).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.facebook.katana", "Share")))
        assertEquals(listOf("The River" to "facebook"), shared)
    }

    /** A series (Cold Case Unit, third of "New releases") lists its season's episodes; the sort sheet's "newest" reverses them. */
    @Test
    fun seriesDetailListsEpisodesAndSortReorders() {
        val activity = MainScreens.home()
        assertEquals("ShowDetailFragment", MainScreens.tapCard(activity, "New releases", 2))
        val detail = MainScreens.shown<cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment>(activity)
        val episodes = { detail.detailAdapter?.snapshot()?.items.orEmpty().map { (it as cz.obvano.domain.model.StripItem).title } }
        MainScreens.waitFor(activity) { episodes().size == 2 }
        assertEquals("Cold Case Unit", activity.findViewById<TextView>(R.id.content_title).text)
        assertEquals(listOf("The Lake", "The Letter"), episodes())

        activity.findViewById<View>(R.id.episode_sort).performClick()
        AppStart.settle(activity)
        val newest = activity.getString(R.string.episode_ordering_newest)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!.window!!.decorView
        MainScreens.waitFor(activity) { MainScreens.views(sheet).any { it is TextView && it.text == newest } }
        var item: View = MainScreens.views(sheet).first { it is TextView && it.text == newest }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        MainScreens.waitFor(activity) { episodes().firstOrNull() == "The Letter" }
        assertEquals(listOf("The Letter", "The Lake"), episodes())

        // "More" opens the show's metadata sheet.
        activity.findViewById<View>(R.id.content_show_more).performClick()
        assertEquals("ContentMetadataBottomSheet", AppStart.settle(activity))
    }

    /** A film with a bonus (Night Shift, second of "New releases"): its "bonuses" tab lists the bonus, whose detail opens. */
    @Test
    fun bonusDetailOpensFromTheBonusesTab() {
        val activity = MainScreens.detailTab(1, "BONUSES")
        val card = { MainScreens.views(activity.findViewById(R.id.bottom_content)).firstOrNull { it is com.google.android.material.card.MaterialCardView && it.hasOnClickListeners() } }
        MainScreens.waitFor(activity) { card() != null }
        card()!!.performClick()
        assertEquals("BonusDetailFragment", AppStart.settle(activity))
        MainScreens.waitFor(activity) { activity.findViewById<TextView>(R.id.content_title)?.text == "Night Shift: Interview" }
        assertEquals("Night Shift: Interview", activity.findViewById<TextView>(R.id.content_title).text)
    }

    /** The Similar tab of The River lists the other films of the similar strip, not The River itself. */
    @Test
    fun similarTabListsOtherTitles() {
        val activity = MainScreens.detailTab(3, "SIMILAR")
        val detail = MainScreens.shown<cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment>(activity)
        val similar = { detail.similarAdapter?.snapshot()?.items.orEmpty().map { (it as? cz.obvano.domain.model.StripItem)?.title } }
        MainScreens.waitFor(activity) { "Night Shift" in similar() }
        assertTrue("Night Shift" in similar() && "The River" !in similar())
    }

    private fun rpc(method: String, params: String): String {
        val connection = java.net.URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""".toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
}
