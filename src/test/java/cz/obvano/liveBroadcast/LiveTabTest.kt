package cz.obvano.liveBroadcast

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.BackendHosts
import cz.obvano.app.AppStart
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import org.json.JSONObject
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
        println(AppStart.visibleTexts(live.requireView()))

        // Choosing the second channel plays its live stream.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = live.playerFragment
        assertTrue(waitFor { player.playerView.exoPlayer?.playbackState == Player.STATE_READY || player.playerView.errorMessage != null })
        assertEquals(null, player.playerView.errorMessage)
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

    /** The stub's viewer signs in on the device. */
    private fun signIn() {
        val payload = rpc("user.user.session.create.password", """{"email":"viewer@example.com","password":"Secret123","deviceName":"Robolectric","deviceType":"ANDROID"}""").getJSONObject("payload")
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.accessToken = payload.getJSONObject("accessToken").getString("token")
        prefs.refreshToken = payload.getJSONObject("refreshToken").getString("token")
        prefs.isLoggedIn = true
    }

    private fun rpc(method: String, params: String): JSONObject {
        val connection = java.net.URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("result").getJSONObject("data")
    }
}
