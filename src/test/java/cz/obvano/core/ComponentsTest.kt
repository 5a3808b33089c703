package cz.obvano.core

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLifecycleService
import app.core.ErrorDialogs
import app.core.showDialog
import com.evnorix.ottplayer.AutoFullscreenMode
import com.evnorix.ottplayer.OttPlayerFullscreenActivity
import com.evnorix.ottplayer.cast.CastNotificationService
import com.evnorix.ottplayer.utils.PermissionHelper
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.core.player.BootReceiver
import cz.obvano.liveBroadcast.R
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** From MainActivity: the boot receiver, the lifecycle service and the player's fullscreen and permission activities are declared and started; the error dialogs show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ComponentsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun thePlayerGoesFullscreenInItsActivityAndTheBootReceiverIsCalled() {
        val app = RuntimeEnvironment.getApplication()
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)
        assertEquals(listOf(BootReceiver::class.java.name), app.packageManager.queryBroadcastReceivers(boot, 0).map { it.activityInfo.name })
        app.sendBroadcast(boot)
        // The lifecycle service: declared, and its lifecycle follows its start.
        val lifecycleService = Intent(app, AppLifecycleService::class.java)
        assertNotNull(app.packageManager.resolveService(lifecycleService, 0))
        val service = Robolectric.buildService(AppLifecycleService::class.java, lifecycleService).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.STARTED, service.lifecycle.currentState)

        val activity = MainScreens.home()
        MainScreens.tab(activity, R.id.nav_live)
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        val channels = live.requireView().findViewById<RecyclerView>(R.id.channel_rv)
        MainScreens.waitFor(activity) { channels.adapter?.itemCount == 3 }
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = live.playerFragment
        MainScreens.waitFor(activity) { player.playerView.exoPlayer?.playbackState == Player.STATE_READY }

        // The player's fullscreen through the activity (fullscreen by API).
        player.setAutoFullscreenMode2(AutoFullscreenMode.BY_API)
        player.setFullscreen(true)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, OttPlayerFullscreenActivity::class.java), started.component)
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        // Started, the activity takes the player view over from the live tab's player.
        val fullscreen = Robolectric.buildActivity(OttPlayerFullscreenActivity::class.java, started).setup().get()
        MainScreens.waitFor(activity) { player.playerView.fragment === fullscreen.supportFragmentManager.findFragmentById(com.evnorix.ottplayer.R.id.fullscreen_player) }
        // The crash reporter (Sentry) has the fullscreen player's screen among its breadcrumbs.
        val crumbs = mutableListOf<io.sentry.Breadcrumb>()
        io.sentry.Sentry.configureScope { crumbs += it.breadcrumbs }
        assertTrue(crumbs.any { it.category == "ui.lifecycle" && it.getData("screen") == "OttPlayerFullscreenActivity" })

        // The cast notification asks for the notification permission through the player's permission activity;
        // granted there, the service starts.
        player.playerView.startCastNotificationService()
        val ask = shadowOf(app).nextStartedActivity
        assertNotNull(app.packageManager.resolveActivity(ask, 0))
        val permission = Robolectric.buildActivity(PermissionHelper.PermissionActivity::class.java, ask).setup()
        val requested = shadowOf(permission.get()).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), requested.requestedPermissions.toList())
        permission.get().onRequestPermissionsResult(requested.requestCode, requested.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        permission.pause().stop().destroy()
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == CastNotificationService::class.java.name })
    }

    /** The dialog numbers the app's callers pass, each for its cause, show that cause's dialog or message. */
    @Test
    fun eachErrorCauseShowsItsDialog() {
        val activity = MainScreens.home()
        val dialogs = GlobalContext.get().get<ErrorDialogs>()
        val causes = mapOf(
            2 to R.string.pair_new_tv_too_many_changes_title, // a slot refused: too many device changes
            6 to R.string.pair_new_tv_too_many_devices_title, // a slot refused: too many devices
            16 to R.string.player_error_downloaded_or_downloading, // the detail's offline copy is not downloaded
            19 to R.string.player_error_player_sdk_error, // the player's error
            20 to R.string.player_missing_slot_title, // the play needs a slot (sign in again)
            21 to R.string.text_sdk_player_error_access_token, // the access token expired
            22 to R.string.player_error_cannot_create_slot, // another slot error
            23 to R.string.player_error_adult_only_title, // adult content
            26 to R.string.download_cancel_title, // cancelling a download
            28 to R.string.billing_google_out_of_order, // the upsell's billing is out of order
            29 to R.string.subscription_error_other_provider_title, // subscribed in another store
        )
        fun texts(): List<String> = AppStart.visibleTexts(activity.window.decorView) +
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { f -> f.view?.let { AppStart.visibleTexts(it) }.orEmpty() }
        for ((code, text) in causes) {
            val shown = activity.getString(text)
            dialogs.showDialog(code)
            MainScreens.waitFor(activity) { shown in texts() }
            assertTrue("dialog $code: $shown", shown in texts())
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        }
    }

    /** A free viewer asking for a premium title: the player refuses it (not admitted) and ErrorDialogs shows the player error. */
    @Test
    fun aPlayTheServiceRefusesShowsThePlayerError() {
        val activity = MainScreens.home()
        MainScreens.tab(activity, R.id.nav_live)
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        MainScreens.waitFor(activity) { live.binding.contentTitle.text.isNotEmpty() }
        live.viewModel.mediaId = "play-mov-2"
        live.viewModel.prepareMediaProvider("play-mov-2", false)
        val shown = activity.getString(app.core.R.string.player_error_player_sdk_error)
        fun texts(v: View): List<CharSequence> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text)
        MainScreens.waitFor(activity) { texts(activity.window.decorView).any { it.toString() == shown } }
        assertEquals(activity.getString(app.core.StringRes.text_sdk_player_error_admit_invalid), live.playerFragment.playerView.errorMessage.toString())
    }
}
