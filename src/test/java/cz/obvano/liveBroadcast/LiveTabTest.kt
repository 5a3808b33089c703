package cz.obvano.liveBroadcast

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AuthRemoteSource
import kotlinx.coroutines.runBlocking
import cz.obvano.app.AppStart
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 23: the live tab, on the app's bottom-bar graph: the stub's channels with the programme on now and next, the chosen channel's live stream in the player, the guide sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LiveTabTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun liveTabListsChannelsPlaysTheChosenOneAndOpensTheGuide() {
        AppStart.online(RuntimeEnvironment.getApplication())
        signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_bottom_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(R.id.nav_live)
        shadowOf(Looper.getMainLooper()).idle()
        val live = host.childFragmentManager.fragments.filterIsInstance<LiveBroadcastFragment>().single()
        val channels = live.requireView().findViewById<RecyclerView>(R.id.channel_rv)

        assertTrue(waitFor { (channels.adapter?.itemCount ?: 0) == 3 && live.binding.contentTitle.text.isNotEmpty() && live.binding.liveNextName.text.isNotEmpty() })

        // Choosing the second channel plays its live stream.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = live.playerFragment
        assertTrue(waitFor { player.playerView.exoPlayer?.playbackState == Player.STATE_READY || player.playerView.errorMessage != null })
        assertEquals(null, player.playerView.errorMessage)
        assertEquals(Player.STATE_READY, player.playerView.exoPlayer?.playbackState)
        // The programme card follows: one of Channel Two's programmes is on now.
        assertTrue(waitFor { live.binding.contentTitle.text.toString() in listOf("Cartoons", "Summer Camp", "Nature Hour") })
        assertEquals("ch-2", live.viewModel.channelList.value.single { it.selected }.id)

        live.binding.contentTvProgram.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TvProgramBottomSheet", host.navController.currentDestination?.label)
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The stub's viewer signs in on the device as the app does, picks the first profile and takes a play slot. */
    private fun signIn() = runBlocking {
        val account = GlobalContext.get().get<AuthRemoteSource>()
        account.authenticate("viewer@example.com", "Secret123", "Robolectric")
        account.fetchConfig()
        val profile = account.getUserProfiles().data!!.first()
        account.saveProfileLocally(profile)
        account.createNewSlot("viewer@example.com", profile.name.orEmpty())
        // The installation's uid, as the main screen asks the backend for it.
        val uid = GlobalContext.get().get<app.core.DeviceIdUseCase>().remoteSource.generateDeviceUid().data
        GlobalContext.get().get<app.core.AppPreferences>().setDeviceId(uid)
    }
}
