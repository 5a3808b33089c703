package cz.obvano.core.player

import androidx.media3.common.Player
import app.core.AppPreferences
import com.evnorix.ottplayer.AbstractNextPlayController
import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import android.view.View
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.app.ui.mainActivity.MainActivity
import com.evnorix.ottplayer.OttPlayerFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.liveBroadcast.R
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * From MainActivity: a free movie played from its detail plays online as the signed-in viewer's (ads by tier),
 * from the position its beats left, with the next title armed; on the live tab a channel comes by the online-only path
 * (no ads), and a device whose slot was taken away gets the slot error and the missing-slot dialog, which signs out to the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AppPlaybackTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    private fun liveTab(): Pair<MainActivity, LiveBroadcastFragment> {
        val activity = MainScreens.home()
        assertEquals("LiveBroadcastFragment", MainScreens.tab(activity, R.id.nav_live))
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        MainScreens.waitFor(activity) { live.binding.contentTitle.text.isNotEmpty() }
        return activity to live
    }

    /** The River (free, 4th card of "New releases") played from its detail until the player is ready or failed. */
    private fun playTheRiver(): Pair<MainActivity, OttPlayerFragment> {
        val activity = MainScreens.home()
        assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 3))
        val detail = MainScreens.shown<AbstractDetailFragment>(activity)
        MainScreens.waitFor(activity) { "The River" in it }
        activity.findViewById<View>(R.id.play_content).performClick()
        MainScreens.waitFor(activity) {
            val player = detail.playerFragment()
            (player?.mediaProvider as? PrimaMediaProvider)?.contentId == "play-mov-1" &&
                (player.playerView.exoPlayer?.playbackState == Player.STATE_READY || player.playerView.errorMessage != null)
        }
        val player = detail.playerFragment()!!
        assertEquals(null, player.playerView.errorMessage)
        assertEquals(Player.STATE_READY, player.playerView.exoPlayer?.playbackState)
        return activity to player
    }

    /** The detail's play button on a free movie: the viewer's play (ads by tier), from its stored position, the next title armed, its view beat reaching the stub. */
    @Test
    fun aFreeMoviePlayedFromItsDetailPlaysAsTheViewersFromItsStoredPositionWithTheNextArmed() {
        server.setPosition("viewer@example.com", "mov-1", 120)
        GlobalContext.get().get<AppPreferences>().automaticPlayNext = true
        val (activity, player) = playTheRiver()
        val provider = player.mediaProvider as PrimaMediaProvider
        // The free-tier viewer's play carries ads (not the live, online-only path), starts where the beats left it.
        assertTrue(provider.enableVastAds)
        val stream = provider.getSlots().first() as app.core.SlotSource.Stream
        assertTrue(stream.url, stream.url.contains("offsetSeconds=120"))
        val next = provider.getNextPlayController() as AbstractNextPlayController
        MainScreens.waitFor(activity) { next.mediaInfo != null }
        assertEquals("play-mov-2", next.mediaInfo?.id)
        assertTrue(next.enabled)
        // A minute watched (here: playing, then a seek forward) goes back to the player service as a view beat; the stub keeps its position.
        val exo = player.playerView.exoPlayer!!
        MainScreens.waitFor(activity) { exo.currentPosition > 500 }
        val to = exo.currentPosition + 61_000
        exo.seekTo(to)
        MainScreens.waitFor(activity) { server.position("viewer@example.com", "mov-1") != 120L }
        assertEquals(to / 1000.0, server.position("viewer@example.com", "mov-1")!!.toDouble(), 5.0)
    }

    /** Back from the live tab's playing channel leaves the player (its controls go with its view): the home shows. */
    @Test
    fun backFromThePlayingLiveTabReturnsHome() {
        val (activity, live) = liveTab()
        MainScreens.waitFor(activity) { live.playerFragment.playerView.exoPlayer?.playbackState == Player.STATE_READY }
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("HomepageFragment", AppStart.settle(activity))
    }

    /** The player service refuses a device without its slot: the player reports the slot error, not a general one; its dialog signs out to the start. */
    @Test
    fun aDeviceWithoutItsSlotGetsTheSlotErrorAndItsDialogSignsOutToTheStart() {
        val (activity, live) = liveTab()
        val player = player(live)
        MainScreens.waitFor(activity) { player.playerView.exoPlayer?.playbackState == Player.STATE_READY }
        // The channel came by the online-only path: no ads.
        assertFalse((player.mediaProvider as PrimaMediaProvider).enableVastAds)
        val prefs = GlobalContext.get().get<AppPreferences>()
        MainScreens.rpc("user.device.slot.remove", """{"_accessToken":"${prefs.accessToken}","slotId":"${prefs.slotId}"}""")

        live.viewModel.mediaId = "play-mov-1"
        live.viewModel.prepareMediaProvider("play-mov-1", false)
        MainScreens.waitFor(activity) { (player.mediaProvider as? PrimaMediaProvider)?.contentId == "play-mov-1" && player.playerView.errorMessage != null }
        assertEquals(activity.getString(app.core.StringRes.text_sdk_player_error_no_slot), player.playerView.errorMessage.toString())
        // The app's missing-slot dialog; its button signs the device out.
        MainScreens.waitFor(activity) { activity.supportFragmentManager.findFragmentByTag("dialog_MissingSlot") != null }
        activity.supportFragmentManager.findFragmentByTag("dialog_MissingSlot")!!.requireView().findViewById<View>(R.id.dialog_action).performClick()
        // The player's logout: the device's account is gone and the app is back on the start.
        MainScreens.waitFor(activity) { AppStart.destination(activity) == "WelcomeFragment" }
        assertEquals(null, prefs.accessToken)
        assertFalse(prefs.isLoggedIn)
        assertEquals("WelcomeFragment", AppStart.settle(activity))
    }

    private fun player(live: LiveBroadcastFragment) = live.playerFragment
}
