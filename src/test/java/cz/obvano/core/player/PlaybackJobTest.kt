package cz.obvano.core.player

import androidx.media3.common.Player
import app.core.AppPreferences
import com.evnorix.ottplayer.AbstractNextPlayController
import app.core.j
import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import cz.obvano.app.MainScreens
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
 * Job 25 from MainActivity: the player screen (the live tab, a PlayerBasedFragment) plays what its view model is
 * asked for. A channel comes by the online-only path (no ads); a title asked for as the next-episode listener asks
 * (nothing stored) plays online as the signed-in viewer's, from the position its beats left, with its next episode
 * armed; a device whose slot was taken away gets the slot error instead of a stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PlaybackJobTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    private fun liveTab(): Pair<cz.obvano.app.ui.mainActivity.MainActivity, LiveBroadcastFragment> {
        val activity = MainScreens.home()
        assertEquals("LiveBroadcastFragment", MainScreens.tab(activity, R.id.nav_live))
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        MainScreens.waitFor(activity) { live.binding.contentTitle.text.isNotEmpty() }
        return activity to live
    }

    @Test
    fun aTitleAskedForPlaysOnlineAsTheViewersFromItsStoredPositionWithTheNextEpisodeArmed() {
        server.setPosition("viewer@example.com", "ser-1-s1-e1", 120)
        val (activity, live) = liveTab()
        GlobalContext.get().get<AppPreferences>().automaticPlayNext = true
        val player = live.playerFragment
        MainScreens.waitFor(activity) { player.playerView.exoPlayer?.playbackState == Player.STATE_READY }
        // The channel came by the online-only path: no ads.
        assertFalse((player.mediaProvider as PrimaMediaProvider).enableVastAds)

        live.viewModel.mediaId = "play-ser-1-s1-e1"
        live.viewModel.prepareMediaProvider("play-ser-1-s1-e1", false)
        MainScreens.waitFor(activity) {
            (player.mediaProvider as? PrimaMediaProvider)?.contentId == "play-ser-1-s1-e1" &&
                (player.playerView.exoPlayer?.playbackState == Player.STATE_READY || player.playerView.errorMessage != null)
        }
        assertEquals(null, player.playerView.errorMessage)
        assertEquals(Player.STATE_READY, player.playerView.exoPlayer?.playbackState)
        val provider = player.mediaProvider as PrimaMediaProvider
        // The free-tier viewer's play carries ads, starts where the beats left it, and has its next episode armed.
        assertTrue(provider.enableVastAds)
        val stream = provider.getSlots().first() as app.core.SlotSource.Stream
        assertTrue(stream.url, stream.url.contains("offsetSeconds=120"))
        val next = provider.getNextPlayController() as AbstractNextPlayController
        MainScreens.waitFor(activity) { next.mediaInfo != null }
        assertEquals("play-ser-1-s1-e2", next.mediaInfo?.id)
        assertTrue(next.j)
    }

    /** The player service refuses a device without its slot: the player reports the slot error, not a general one. */
    @Test
    fun aDeviceWithoutItsSlotGetsTheSlotError() {
        val (activity, live) = liveTab()
        val prefs = GlobalContext.get().get<AppPreferences>()
        MainScreens.rpc("user.device.slot.remove", """{"_accessToken":"${prefs.accessToken}","slotId":"${prefs.slotId}"}""")

        live.viewModel.mediaId = "play-mov-1"
        live.viewModel.prepareMediaProvider("play-mov-1", false)
        val player = player(live)
        MainScreens.waitFor(activity) { (player.mediaProvider as? PrimaMediaProvider)?.contentId == "play-mov-1" && player.playerView.errorMessage != null }
        assertEquals(activity.getString(app.core.StringRes.text_sdk_player_error_no_slot), player.playerView.errorMessage.toString())
    }

    private fun player(live: LiveBroadcastFragment) = live.playerFragment
}
