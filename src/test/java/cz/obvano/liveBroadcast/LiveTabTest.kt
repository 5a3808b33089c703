package cz.obvano.liveBroadcast

import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.app.MainScreens
import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import androidx.core.os.bundleOf
import app.core.AnalyticsTracker3
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * From MainActivity: the live tab lists the stub's channels with the programme on now and next; choosing a
 * channel plays its live stream and shows its programme, whose "Show more" opens its metadata sheet; the TV guide sheet opens from the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LiveTabTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun liveTabListsChannelsPlaysTheChosenOneAndOpensTheGuide() {
        val activity = MainScreens.home()
        assertEquals("LiveBroadcastFragment", MainScreens.tab(activity, R.id.nav_live))
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        val channels = live.requireView().findViewById<RecyclerView>(R.id.channel_rv)
        MainScreens.waitFor(activity) { channels.adapter?.itemCount == 3 && live.binding.contentTitle.text.isNotEmpty() && live.binding.liveNextName.text.isNotEmpty() }
        assertEquals(3, channels.adapter?.itemCount)
        assertTrue(live.binding.contentTitle.text.isNotEmpty() && live.binding.liveNextName.text.isNotEmpty())

        // Choosing Channel Two plays its live stream; its programme on now shows.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = live.playerFragment
        val channelTwo = listOf("Cartoons", "Summer Camp", "Nature Hour")
        MainScreens.waitFor(activity) {
            (player.playerView.exoPlayer?.playbackState == Player.STATE_READY || player.playerView.errorMessage != null) &&
                live.binding.contentTitle.text.toString() in channelTwo
        }
        assertEquals(null, player.playerView.errorMessage)
        assertEquals(Player.STATE_READY, player.playerView.exoPlayer?.playbackState)
        assertTrue(live.binding.contentTitle.text.toString() in channelTwo)

        // "Show more" opens the programme's metadata sheet in the app's graph.
        assertEquals("ContentMetadataBottomSheet", MainScreens.tap(activity, live.requireView(), activity.getString(R.string.content_detail_show_more)))
        val sheet = live.parentFragmentManager.fragments.filterIsInstance<ContentMetadataBottomSheet>().single()
        assertEquals(live.binding.contentTitle.text.toString(), sheet.requireView().findViewById<TextView>(R.id.metadata_title).text.toString())
        sheet.dismiss()
        cz.obvano.app.AppStart.settle(activity)

        live.binding.contentTvProgram.performClick()
        assertEquals("TvProgramBottomSheet", cz.obvano.app.AppStart.settle(activity))
    }

    /** A channel asked for by another screen (the homepage's live links leave it as "argument1") is the one chosen, once. */
    @Test
    fun theChannelAskedForIsChosen() {
        val activity = MainScreens.home()
        val tabs = GlobalContext.get().get<AnalyticsTracker3>()
        tabs.arguments = bundleOf("argument1" to "ch-3")
        MainScreens.tab(activity, R.id.nav_live)
        val live = MainScreens.shown<LiveBroadcastFragment>(activity)
        MainScreens.waitFor(activity) { live.viewModel.channelList.value.any { it.selected } && live.binding.contentTitle.text.isNotEmpty() }
        assertEquals("ch-3", live.viewModel.channelList.value.single { it.selected }.id)
        assertTrue(live.binding.contentTitle.text.toString() in listOf("Headlines", "Business Today"))
        assertEquals(null, tabs.arguments)
    }
}
