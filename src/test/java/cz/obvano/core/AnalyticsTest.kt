package cz.obvano.core

import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.ottplayer.adscript.AdScriptCollector
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.mux.cra.CRaMuxCollector
import com.evnorix.ottplayer.nielsen.prima.PrimaNielsenCollector
import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.FirebaseApp
import io.sentry.Breadcrumb
import io.sentry.Sentry
import org.robolectric.shadows.ShadowLog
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
 * From MainActivity: with the player's loggers switched on in the fetched remote config, a screen view
 * (the home tab) and a live channel's playback reach each analytics collector the app adds; a title's detail reaches
 * Facebook app events and the crash reporter.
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
        val collectors = player.analyticsCollectors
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

        // A second channel: the collector's media-change hook does not load it again (the player is built once).
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        MainScreens.waitFor(activity) {
            (player.mediaProvider as PrimaMediaProvider).contentId == "live-ch-2" &&
                player.playerView.exoPlayer?.playbackState == Player.STATE_READY
        }
        assertTrue("live-ch-2" in player.analyticsCollectors.filterIsInstance<GemiusStreamCollector>().single().player.programs.keys)
    }

    /** A title's detail (a screen view with its content) goes to Facebook app events as a content view; the crash reporter (Sentry) is up with the screen among its breadcrumbs. */
    @Test
    fun aTitlesDetailReachesFacebookAndTheCrashReporter() {
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        try {
            val activity = MainScreens.home()
            assertTrue(Sentry.isEnabled())
            assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 3))
            fun contentViews() = ShadowLog.getLogs().filter { "fb_mobile_content_view" in it.msg }
            MainScreens.waitFor(activity) { "The River" in it && contentViews().isNotEmpty() }
            assertTrue(contentViews().any { "mov-1" in it.msg })
            val crumbs = mutableListOf<Breadcrumb>()
            Sentry.configureScope { crumbs += it.breadcrumbs }
            assertTrue(crumbs.any { it.category == "ui.lifecycle" && it.getData("screen") == "MainActivity" })
        } finally {
            FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.setIsDebugEnabled(false)
        }
    }
}
