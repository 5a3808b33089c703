package cz.obvano.dashboard

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.core.AppPreferences
import app.core.RatingDialogFragment
import com.google.firebase.messaging.RemoteMessage
import cz.obvano.FirebaseMessagingService
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.domain.model.HomepageFilterItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.server.StubServer

/**
 * From MainActivity, signed in on the home tab: a new push token is registered on the stub; a push
 * handed to FirebaseMessagingService posts a notification whose tap (the singleTask activity's new intent) opens the
 * message's detail, and the detail's button follows the message's link (CheckDeeplinkCoroutine, DeeplinkEmitter); the
 * review link opens the rating prompt (RatingManager), whose phases send a bad rating and its feedback to the stub; a
 * title or video push opens the content's detail at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PushTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewTokenIsRegisteredAndEachPushLinkOpensItsScreen() {
        val activity = MainScreens.home()
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        val prefs = GlobalContext.get().get<AppPreferences>()
        // The device keeps the token once the stub has taken it.
        MainScreens.waitFor(activity) { server.pushTokens("viewer@example.com").any { it.endsWith("/push-token-1") } && prefs.notificationToken != null }
        assertEquals(1, server.pushTokens("viewer@example.com").count { it.endsWith("/push-token-1") })
        assertEquals("push-token-1", prefs.notificationToken)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The stub's push-only messages, one per link kind (deepLinkType), and the screen the link reaches (the profile
        // links through the profile page's redirect).
        val screens = mapOf(
            "mobileConnection" to "MobileDataFragment", "deviceManagement" to "DeviceManagementFragment",
            "videoQuality" to "VideoQualityFragment", "profileManager" to "WhoIsWatchingFragment",
            "autoplay" to "AutomaticPlayFragment", "pairTv" to "PairNewTvFragment", "subscription" to "UpsellFragment",
            "tvChannel" to "NotificationDetailFragment", // the emitter has no case for it: the button stays on the detail
        )
        for ((kind, screen) in screens) {
            assertEquals(kind, screen, openLink(activity, service, kind))
            back(activity)
        }

        // Review: the rating prompt opens over the detail and runs its phases: two stars are sent, then the bad-rating
        // form with a ticked problem; the thanks closes it.
        assertEquals("NotificationDetailFragment", openLink(activity, service, "review"))
        MainScreens.waitFor(activity) { activity.supportFragmentManager.findFragmentByTag("rating_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("rating_dialog") as RatingDialogFragment
        val stars = dialog.binding.rating
        MainScreens.waitFor(activity) { stars.onRatingBarChangeListener != null }
        stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
        dialog.binding.actionButton.performClick()
        MainScreens.waitFor(activity) { dialog.binding.problems.childCount > 0 }
        dialog.binding.problems.getChildAt(0).performClick()
        dialog.binding.actionButton.performClick()
        MainScreens.waitFor(activity) { server.analyticsPosts().count { it.startsWith("/mobile/rating") } == 2 }
        val posts = server.analyticsPosts().filter { it.startsWith("/mobile/rating") }
        assertTrue(posts.toString(), posts[0].startsWith("/mobile/rating ") && posts[0].contains("\"feedback_stars\":2"))
        assertTrue(posts.toString(), posts[1].startsWith("/mobile/rating/bad ") && posts[1].contains(app.getString(R.string.rating_feedback_1)))
        MainScreens.waitFor(activity) { dialog.binding.title.text == app.getString(R.string.rating_phase_four_title) }
        dialog.binding.actionButton.performClick()
        MainScreens.waitFor(activity) { activity.supportFragmentManager.findFragmentByTag("rating_dialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("rating_dialog"))
        back(activity)

        // Notifications: the system's notification settings of the app.
        openLink(activity, service, "notifications")
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" })
        back(activity)

        // Genre and channel: the home tab's category.
        for ((kind, id) in listOf("genre" to "crime", "channel" to "ch-1")) {
            openLink(activity, service, kind)
            val category = activity.mainViewModel.homepageFilter.selectedCategory
            MainScreens.waitFor(activity) { (category.value as? HomepageFilterItem.Category)?.id == id }
            assertEquals(kind, id, (category.value as HomepageFilterItem.Category).id)
            back(activity)
        }

        // Title: the tap opens the show's detail at once (no notification detail), here Cold Case Unit (ser-2).
        assertEquals("ShowDetailFragment", tap(activity, service, "title", "ser-2"))
        MainScreens.waitFor(activity) { "Old files, new suspects." in it }
        assertEquals("Cold Case Unit", activity.findViewById<android.widget.TextView>(R.id.content_title).text)
        back(activity)

        // Video: the tap opens the content's detail at once (no notification detail), here Night Shift (mov-2).
        assertEquals("VideoDetailFragment", tap(activity, service, "video", "mov-2"))
        MainScreens.waitFor(activity) { "Two detectives, one night, no witnesses." in it }
        assertEquals("Night Shift", activity.findViewById<android.widget.TextView>(R.id.content_title).text)

        // Two pushes arriving together: each keeps its own notification.
        for (n in listOf("one", "two")) service.onMessageReceived(RemoteMessage(bundleOf("title" to "Together $n", "messageId" to "push-$n", "groupType" to "upsell", "deepLinkType" to "review")))
        val manager = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        val together = { manager.allNotifications.mapNotNull { it.extras.getString(Notification.EXTRA_TITLE) }.filter { it.startsWith("Together") } }
        MainScreens.waitFor(activity) { together().size == 2 }
        assertEquals(listOf("Together one", "Together two"), together().sorted())
    }

    /** The stub's push for [kind] arrives, its notification is tapped, and the detail's button pressed; the screen then shown. */
    private fun openLink(activity: MainActivity, service: FirebaseMessagingService, kind: String): String? {
        assertEquals(kind, "NotificationDetailFragment", tap(activity, service, kind))
        MainScreens.waitFor(activity) { "Open" in it }
        activity.findViewById<View>(R.id.detail_button).performClick()
        return AppStart.settle(activity)
    }

    /** The stub's push for [kind] arrives and its notification is tapped; the screen then shown. */
    private fun tap(activity: MainActivity, service: FirebaseMessagingService, kind: String, vdmId: String? = null): String? {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Push $kind", "messageId" to "push-$kind", "groupType" to "upsell", "deepLinkType" to kind, "vdmId" to vdmId)))
        val posted = { manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Push $kind" } }
        MainScreens.waitFor(activity) { posted() != null }
        val tap: Intent = shadowOf(posted()!!.contentIntent).savedIntent
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, tap))
        return AppStart.settle(activity)
    }

    private fun back(activity: MainActivity) {
        activity.navController.popBackStack(R.id.homepageFragment, false)
        assertEquals("HomepageFragment", AppStart.settle(activity))
    }
}
