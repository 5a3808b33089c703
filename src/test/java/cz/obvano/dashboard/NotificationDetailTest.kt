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
import app.core.AppPreferences
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.RemoteMessage
import cz.obvano.FirebaseMessagingService
import cz.obvano.app.AppStart
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.dashboard.ui.notificationDetail.NotificationDetailFragment
import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /**
     * Jobs 30 and 31, a push: FirebaseMessagingService gets the stub's upsell message with a subscription link and posts
     * the notification; its tap opens MainActivity with the message id and the link, the app goes on past the splash to
     * the detail, which loads the message and marks it read. The link the detail hands on (as its button's
     * CheckDeeplinkCoroutine does) reaches the activity (MainViewModel.deeplinks, DeeplinkEmitter): the premium upsell.
     */
    @Test
    fun aPushOpensItsDetailAndItsLink() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.online(app)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val account = AccountScreens.signIn()
        val profile = runBlocking { account.getUserProfiles() }.data!!.first()
        runBlocking { account.saveProfileLocally(profile) }
        // The device holds the signed-in session on a registered device slot, as the sign-in leaves it.
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.isLoggedIn = true
        runBlocking { account.registerDevice("Robolectric", "Robolectric") }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Watch without ads", "messageId" to "ntf-2", "groupType" to "upsell", "deepLinkType" to "subscription")))
        val posted = AccountScreens.waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }!!
        assertEquals("Watch without ads", posted.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Deeplink.Subscription, tap.getParcelableExtra<Deeplink>("deepLinkType"))

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertEquals("NotificationDetailFragment", AppStart.settle(activity))
        assertEquals("Watch without ads", activity.findViewById<TextView>(R.id.detail_title).text.toString())
        val repository = GlobalContext.get().get<StripRepository>()
        AccountScreens.waitFor { runBlocking { repository.loadForUser(profile.userId).data!!.upsell.single().readAt } }!!

        val detail = MainActivity.getCurrentFragment(activity) as NotificationDetailFragment
        detail.viewModel.viewModelScope.launch { detail.viewModel.deeplinkChannel.send(Deeplink.Subscription) }
        assertEquals("UpsellFragment", AppStart.settle(activity))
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
