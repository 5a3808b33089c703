package cz.obvano.core

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.ottplayer.OttPlayerFullscreenActivity
import cz.obvano.app.MainScreens
import cz.obvano.core.player.BootReceiver
import cz.obvano.liveBroadcast.R
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 37 from MainActivity: the boot receiver and the player's fullscreen activity are declared and started. */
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

        val activity = MainScreens.home()
        MainScreens.tab(activity, R.id.nav_live)
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        val channels = live.requireView().findViewById<RecyclerView>(R.id.channel_rv)
        MainScreens.waitFor(activity) { channels.adapter?.itemCount == 3 }
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = live.playerFragment
        MainScreens.waitFor(activity) { player.playerView.exoPlayer?.playbackState == Player.STATE_READY }

        // The player's fullscreen through the activity (the screens' code 2, fullscreen by API).
        player.L(2)
        player.setFullscreen(true)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, OttPlayerFullscreenActivity::class.java), started.component)
        assertNotNull(app.packageManager.resolveActivity(started, 0))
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
