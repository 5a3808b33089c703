package cz.obvano.core

import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.ottplayer.adscript.AdScriptCollector
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.mux.cra.CRaMuxCollector
import com.evnorix.ottplayer.nielsen.prima.PrimaNielsenCollector
import com.google.firebase.FirebaseApp
import core.NielsenAppSession
import cz.obvano.app.MainScreens
import cz.obvano.core.player.ThePrimaAnalyticsCollector
import cz.obvano.liveBroadcast.R
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import app.core.AnalyticsTracker2
import app.core.FBAnalytics
import stubs.server.StubServer

/**
 * Job 38 from MainActivity: with the player's loggers switched on in the fetched remote config, a screen view
 * (the home tab) and a live channel's playback reach each analytics collector the app adds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AnalyticsTest {
    private val server = StubServer.start()

    /** The activated config stays with Firebase's app, which outlives the test. */
    private val activatedConfig = FirebaseApp.getInstance().let {
        File(it.applicationContext.filesDir, "frc_${it.options.applicationId}_firebase_activate.json")
    }

    @After
    fun tearDown() {
        activatedConfig.delete()
        server.stop()
    }

    @Test
    fun aScreenViewAndAPlaybackReachEachCollector() {
        // The config a fetch activated on the device (where Firebase's app keeps it): the player's loggers on.
        activatedConfig.writeText("""{"configs_key":{"enable_android_loggers_in_player":"true"},"fetch_time_key":0}""")

        val activity = MainScreens.home()
        MainScreens.tab(activity, R.id.nav_live)
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        val channels = live.requireView().findViewById<RecyclerView>(R.id.channel_rv)
        MainScreens.waitFor(activity) { channels.adapter?.itemCount == 3 }
        val player = live.playerFragment
        val collectors = player.p()
        MainScreens.waitFor(activity) {
            player.playerView.exoPlayer?.playbackState == Player.STATE_READY &&
                collectors.any { it is CRaMuxCollector && it.session != null }
        }
        assertEquals(Player.STATE_READY, player.playerView.exoPlayer?.playbackState)
        assertTrue(collectors.any { it is ThePrimaAnalyticsCollector })
        // The screen views and the playback went to Firebase Analytics through the app's tracker.
        val tracker = GlobalContext.get().get<AnalyticsTracker2>() as FBAnalytics
        assertTrue(tracker.eventCount > 0)
        assertNotNull(collectors.filterIsInstance<AdScriptCollector>().single().adScriptClient.sessionId)
        assertTrue("live-ch-1" in collectors.filterIsInstance<GemiusStreamCollector>().single().player.programs.keys)
        val nielsen = collectors.filterIsInstance<PrimaNielsenCollector>().single().sdkSession!!
        assertEquals(NielsenAppSession.State.PLAYING, nielsen.state)
        assertEquals("live-ch-1", nielsen.metadata.getString("assetid"))
        assertNotNull(collectors.filterIsInstance<CRaMuxCollector>().single().session)
    }
}
