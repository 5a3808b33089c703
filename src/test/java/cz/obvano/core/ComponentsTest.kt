package cz.obvano.core

import android.content.ComponentName
import android.content.Intent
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
}
