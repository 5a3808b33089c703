package cz.obvano.dashboard

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.core.AuthRemoteSource
import app.core.NotificationDisplayedWorker
import app.core.StripRepository
import cz.obvano.app.AppStart
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import cz.obvano.app.MainScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The notification centre from the home tab's bell: the bell counts the stub's three unseen notifications,
 * the centre lists them by section; one opens in the detail with its markdown and is marked read on the stub; its link
 * opens the stub's page in the covered web view (a payment redirect there goes back); back on home the bell no longer
 * counts them (the list marks them viewed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NotificationCenterTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theBellOpensTheNotificationsBySectionAndTheyCountAsViewed() {
        val activity = MainScreens.home()
        assertTrue("3" in MainScreens.waitFor(activity) { "3" in it })
        activity.findViewById<android.view.View>(R.id.notifications).performClick()
        assertEquals("NotificationCenterFragment", AppStart.settle(activity))
        val sections = listOf("Section offer", "Section new episodes", "Section recommend")
        val texts = MainScreens.waitFor(activity) { it.containsAll(sections) }
        assertEquals(sections, texts.filter { it in sections })
        assertTrue(texts.containsAll(listOf("Watch without ads", "New episodes of The Neighbours", "You might like Night Shift")))

        clickable(MainScreens.views(activity.window.decorView).first { it is TextView && it.text.toString() == "Watch without ads" })!!.performClick()
        assertEquals("NotificationDetailFragment", AppStart.settle(activity))
        val text = activity.findViewById<TextView>(R.id.detail_text).text as Spanned
        assertEquals("Premium has every film. See the plans.", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("every film", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        val profileId = runBlocking { GlobalContext.get().get<AuthRemoteSource>().getCurrentProfile()!!.userId }
        val readAt = { runBlocking { GlobalContext.get().get<StripRepository>().loadForUser(profileId).data!!.upsell.single().readAt } }
        MainScreens.waitFor(activity) { readAt() != null }
        assertTrue(readAt() != null)
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.findViewById(R.id.detail_text))
        // The covered web view loads the stub's page, told it is in the app; a payment redirect in it goes back.
        assertEquals("CoveredWebviewFragment", AppStart.settle(activity))
        val webView = activity.findViewById<WebView>(R.id.webview)
        val web = shadowOf(webView)
        assertEquals(server.baseUrl() + "/web/plans", web.lastLoadedUrl)
        assertEquals("mobapp", web.lastAdditionalHttpHeaders["X-App-Device"])
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://www.paypal.com/checkoutnow?token=1"))
        assertEquals("NotificationDetailFragment", AppStart.settle(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("NotificationCenterFragment", AppStart.settle(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("HomepageFragment", AppStart.settle(activity))
        assertTrue("3" !in MainScreens.waitFor(activity) { "3" !in it })
    }

    /** The displayed-notifications worker marks the notifications it is given displayed on the stub. */
    @Test
    fun theDisplayedWorkerMarksTheListedNotifications() {
        MainScreens.home()
        val profileId = runBlocking { GlobalContext.get().get<AuthRemoteSource>().getCurrentProfile()!!.userId }
        val upsell = { runBlocking { GlobalContext.get().get<StripRepository>().loadForUser(profileId).data!!.upsell.single() } }
        assertNull(upsell().displayedAt)
        runBlocking { GlobalContext.get().get<NotificationDisplayedWorker>().load(NotificationDisplayedWorker.Input(listOf(upsell().id))) }
        assertNotNull(upsell().displayedAt)
    }

    private fun clickable(view: View?): View? = if (view == null || view.hasOnClickListeners()) view else clickable(view.parent as? View)
}
