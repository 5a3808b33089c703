package cz.obvano.app

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.core.AuthRemoteSource
import app.core.GetAllDownloadedMediaUseCase
import app.core.LocalStoreManager
import com.evnorix.ottplayer.offline.DownloadTracker
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.app.ui.offlineVideoFragment.OfflineVideoFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.core.player.VideoDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * On a title the stub lets a premium account download, the detail's download button runs it through the
 * app's download tracker and its VideoDownloadService (media3's download manager fetching the stub's HLS stream) and
 * stores it (Room); when the network goes the app leads to the offline screens, which list it; under the free tier
 * they refuse to play it, a premium account plays it there (OfflineVideoFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OfflineDownloadTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /** The offline store and tracker are process-wide: this test's application gets its own. */
    @Before
    fun freshOfflineStore() = MainScreens.freshOfflineStore()

    @After
    fun tearDown() = server.stop()

    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun downloads() = runBlocking { GlobalContext.get().get<GetAllDownloadedMediaUseCase>()(Unit) }.map { it.playId }

    /**
     * The viewer, premium on the stub, opens The River (fourth of "New releases") from home and taps its download
     * button: the record, and the media through the tracker, which asks its service to add it (the intent).
     */
    private fun tapDownloadOnTheRiver(): Triple<MainActivity, AbstractDetailFragment, Intent> {
        server.setSubscription("SVOD")
        val activity = MainScreens.home()
        assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 3))
        val button = activity.findViewById<View>(R.id.content_download_parent)
        MainScreens.waitFor(activity) { button.isShown && button.hasOnClickListeners() }
        button.performClick()
        var intent: Intent? = null
        pumpUntil {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == VideoDownloadService::class.java.name }
            intent != null && downloads() == listOf("play-mov-1")
        }
        return Triple(activity, MainScreens.shown(activity), intent!!)
    }

    /** The download runs through the tracker and the service to the end; the record lists as downloaded. */
    private fun finishDownload(intent: Intent) {
        Robolectric.buildService(VideoDownloadService::class.java, intent).create().startCommand(0, 1)
        val store = GlobalContext.get().get<LocalStoreManager>()
        pumpUntil { store.downloadProgressFlow.value["play-mov-1"] == 1f }
    }

    /** The download button on a downloadable title's detail fetches it to the end (record and media). */
    @Test
    fun detailDownloadButtonDownloadsTheTitle() {
        val (_, _, intent) = tapDownloadOnTheRiver()
        finishDownload(intent)
    }

    /**
     * Signed in on home, with The River downloaded: the network goes and the app leads to the offline screens, which list it; the free
     * tier may not play it, premium plays it there.
     */
    @Test
    fun networkLossLeadsToTheDownloadsWhichPlayOnlyForPremium() {
        server.setSubscription("SVOD")
        val activity = MainScreens.home()
        MainScreens.downloadTheRiver(activity)
        val koin = GlobalContext.get()

        // The subscription ends; the app learns it with the account's info.
        val account = koin.get<AuthRemoteSource>()
        server.setSubscription(null)
        runBlocking { account.fetchConfig() }

        // Network lost: the app leads to the offline screen, whose button leads to the downloads.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        pumpUntil { AppStart.destination(activity) == "OfflineFragment" }
        activity.findViewById<View>(R.id.offline_btn).performClick()
        assertEquals("OfflineMediaFragment", AppStart.settle(activity))
        val texts = MainScreens.waitFor(activity) { "The River" in it }
        assertTrue(texts.toString(), "The River" in texts)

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
    }

    /** The cancel dialog a running download's button opens: its confirm cancels the download (record and media). */
    @Test
    fun cancelDialogConfirmCancelsTheDownload() {
        val (activity, detail, _) = tapDownloadOnTheRiver()
        detail.showCancelDownloadDialog(detail.viewModel.downloadId)
        AppStart.settle(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_action_right).performClick()
        pumpUntil { downloads().isEmpty() && DownloadTracker.instance!!.providers.isEmpty() }
    }
}
