package cz.obvano.app

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.ConnectionStateManager
import app.core.NetworkState
import app.core.DeviceIdUseCase
import app.core.GetAllDownloadedMediaUseCase
import app.core.LocalStoreManager
import app.core.PlayerBasedViewModel
import com.evnorix.ottplayer.offline.DownloadTracker
import com.evnorix.ottplayer.offline.download
import cz.obvano.core.player.VideoDownloadService
import cz.obvano.app.ui.offlineVideoFragment.OfflineVideoFragment
import androidx.media3.common.Player
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Job 27: a title the stub lets a premium account download goes through the app's download tracker and its
 * VideoDownloadService (media3's download manager fetching the stub's HLS stream) and is stored (Room); without
 * network the app starts on the offline screens, which list it; under the free tier they refuse to play it, a
 * premium account plays it there (OfflineVideoFragment).
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {

    /** The offline store is a process-wide singleton: an earlier test's app made it on that test's files. */
    @org.junit.Before
    fun freshOfflineStore() {
        app.core.SingletonHolder::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.set(com.evnorix.ottplayer.offline.OfflineStore.FACTORY, null)
        DownloadTracker.instance = DownloadTracker(RuntimeEnvironment.getApplication(), VideoDownloadService::class.java)
    }

    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    /** The viewer, premium on the stub, downloads "Summer Camp" as the detail does: the record, then the media through the tracker and the service, to the end. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun downloadSummerCamp(server: StubServer) {
        val app = RuntimeEnvironment.getApplication()
        AppStart.online(app)
        val koin = GlobalContext.get()
        // The viewer signed in with a profile and a device slot, as the profile pick leaves the device.
        val account = koin.get<AuthRemoteSource>()
        val prefs = koin.get<AppPreferences>()
        runBlocking {
            account.authenticate("viewer@example.com", "Secret123", "Robolectric")
            account.saveProfileLocally(account.getUserProfiles().data!!.first())
            prefs.setDeviceId(koin.get<DeviceIdUseCase>().remoteSource.generateDeviceUid().data)
            account.registerDevice(prefs.getDeviceId()!!, "Robolectric")
        }
        prefs.isLoggedIn = true
        // Premium on the stub: its titles are downloadable.
        server.setSubscription("SVOD")
        runBlocking { account.fetchConfig() }
        val viewModel = koin.get<PlayerBasedViewModel>()
        viewModel.prepareMediaProvider("play-mov-3", true)
        val provider = runBlocking { withTimeout(20_000) { viewModel.mediaProvider.filterNotNull().first() } }

        // The detail's download: the record, then the media through the tracker and the service.
        val store = koin.get<LocalStoreManager>()
        store.downloadMedia(null, "play-mov-3", null, null, null, null, StripType.MOVIE, "Summer Camp", "2018",
            null, null, null, null, null, null, null, 4800L, null, "Summer Camp", null, null)
        val job = GlobalScope.async(Dispatchers.Main) { DownloadTracker.instance!!.download(provider) }
        pumpUntil { job.isCompleted }
        job.getCompleted()
        val intent = shadowOf(app).nextStartedService
        assertEquals(VideoDownloadService::class.java.name, intent.component!!.className)
        Robolectric.buildService(VideoDownloadService::class.java, intent).create().startCommand(0, 1)
        pumpUntil { store.downloadProgressFlow.value["play-mov-3"] == 1f }
        val stored = runBlocking { koin.get<GetAllDownloadedMediaUseCase>()(Unit) }
        assertEquals(listOf("play-mov-3"), stored.map { it.playId })
    }

    @Test
    fun downloadedTitleListsOfflineAndPlaysOnlyForPremium() {
        val server = StubServer.start()
        try {
            downloadSummerCamp(server)
            val app = RuntimeEnvironment.getApplication()
            val koin = GlobalContext.get()
            val account = koin.get<AuthRemoteSource>()

            // The subscription ends; the app learns it with the account's info.
            server.setSubscription(null)
            runBlocking { account.fetchConfig() }

            // Network lost: the app starts on the offline screen, whose button leads to the downloads.
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val network = cm.activeNetwork
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network!!) }
            val connection = koin.get<ConnectionStateManager>()
            pumpUntil { connection.state.value == NetworkState.Disconnected }
            val activity = MainScreens.launch(online = false)
            assertEquals("OfflineFragment", AppStart.settle(activity))
            activity.findViewById<View>(R.id.offline_btn).performClick()
            assertEquals("OfflineMediaFragment", AppStart.settle(activity))
            val texts = AppStart.visibleTexts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains("Summer Camp"))

            // The device's tier is free: the download does not play.
            activity.findViewById<RecyclerView>(R.id.offline_media_rv).getChildAt(0).performClick()
            assertEquals(activity.getString(R.string.downloaded_media_not_premium), ShadowToast.getTextOfLatestToast())

            // Premium again: the download plays offline, from the store.
            server.setSubscription("SVOD")
            runBlocking { account.fetchConfig() }
            activity.findViewById<RecyclerView>(R.id.offline_media_rv).getChildAt(0).performClick()
            assertEquals("OfflineVideoFragment", AppStart.settle(activity))
            val player = MainScreens.shown<OfflineVideoFragment>(activity).playerFragment
            pumpUntil { player.playerView.exoPlayer?.playbackState == Player.STATE_READY }
        } finally {
            server.stop()
        }
    }
}
