package cz.obvano.dashboard

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import cz.obvano.profile.AccountScreens
import kotlinx.coroutines.runBlocking
import app.core.StripRepository
import cz.obvano.domain.model.NotificationGroupType
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Job 29, the notification detail: from the notification centre of the app's graph, the stub's upsell notification opens
 * in the detail with its markdown text rendered (bold, a link) and its button; the link opens in the covered web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NotificationDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNotificationOpensWithItsMarkdownText() {
        val account = AccountScreens.signIn()
        runBlocking { account.saveProfileLocally(account.getUserProfiles().data!!.first()) }
        val (activity, nav) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.notificationCenterFragment)
        val root = activity.window.decorView
        AccountScreens.waitFor { clickable(find(root, "Watch without ads")) }!!.performClick()

        val text = AccountScreens.waitFor { activity.findViewById<TextView>(R.id.detail_text)?.text?.takeIf { it.isNotEmpty() } } as Spanned
        assertEquals("Watch without ads", activity.findViewById<TextView>(R.id.detail_title).text.toString())
        assertEquals("Premium has every film. See the plans.", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("every film", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        assertEquals("Upgrade", activity.findViewById<TextView>(R.id.detail_button).text.toString())

        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.findViewById(R.id.detail_text))
        assertEquals(R.id.coveredWebviewFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.coveredWebviewFragment } })
    }

    /** Job 30, a push tapped: MainActivity opens the detail with the push's message id only; it loads and is marked read. */
    @Test
    fun aPushsMessageOpensItsDetail() {
        val account = AccountScreens.signIn()
        val profile = runBlocking { account.getUserProfiles() }.data!!.first()
        runBlocking { account.saveProfileLocally(profile) }
        val (activity, nav) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.notificationCenterFragment)
        val push = app.core.ActionGlobalToNotificationDetail(null, NotificationGroupType.UPSELL, null, "ntf-2")
        nav.navigate(push.actionId, push.toBundle())

        assertEquals("Watch without ads", AccountScreens.waitFor { activity.findViewById<TextView>(R.id.detail_title)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        val repository = GlobalContext.get().get<StripRepository>()
        AccountScreens.waitFor { runBlocking { repository.loadForUser(profile.userId).data!!.upsell.single().readAt } }!!
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View?): View? = when {
        view == null -> null
        view.hasOnClickListeners() -> view
        else -> clickable(view.parent as? View)
    }
}
