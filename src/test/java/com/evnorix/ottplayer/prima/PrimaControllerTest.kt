package com.evnorix.ottplayer.prima

import android.graphics.Bitmap
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.core.PlaybackPromptFragment
import app.core.R
import app.core.StreamFormat
import app.core.VodDashboardFragment
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import com.evnorix.ottplayer.providers.GeneralMediaProvider
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The player's controls (the Prima controller) over the stub server's stream. */
@RunWith(RobolectricTestRunner::class)
class PrimaControllerTest {

    /** A playing VOD gets the VOD dashboard; its play button pauses playback. */
    @Test
    fun vodDashboardPausesPlayback() {
        val server = StubServer.start()
        try {
            val (fragment, controller) = play(server.baseUrl(), autoPlay = true)
            assertTrue(fragment.playerView.isPlaying)
            val dashboard = controller.overlay as VodDashboardFragment

            dashboard.requireView().findViewById<android.view.View>(R.id.dashboard_vod_play).performClick()
            idle()

            assertFalse(fragment.playerView.isPlaying)
        } finally {
            server.stop()
        }
    }

    /** Without autoplay a loaded media with a cover waits under the play prompt; its play starts playback. */
    @Test
    fun promptStartsPlaybackWithoutAutoplay() {
        val server = StubServer.start()
        try {
            val (fragment, controller) = play(server.baseUrl(), autoPlay = false)
            val prompt = controller.overlay as PlaybackPromptFragment
            assertFalse(fragment.playerView.isPlaying)

            prompt.requireView().findViewById<android.view.View>(R.id.playback_prompt_play).performClick()
            idle()

            assertTrue(fragment.playerView.isPlaying)
            assertTrue(controller.overlay is VodDashboardFragment)
        } finally {
            server.stop()
        }
    }

    private fun play(baseUrl: String, autoPlay: Boolean): Pair<OttPlayerFragment, PrimaMediaController> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OttPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val controller = PrimaMediaController()
        fragment.U(controller)
        fragment.setAutoPlayEnabled2(autoPlay)
        val provider = provider("$baseUrl/media/play-mov-1/index.m3u8")
        provider.coverBitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
        fragment.setMediaProvider2(provider)
        val deadline = System.currentTimeMillis() + 20_000
        while (fragment.playerView.exoPlayer?.playbackState != Player.STATE_READY &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        idle()
        return fragment to controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A general media provider as the app parcels one: one HLS stream, no DRM, no ads. */
    private fun provider(url: String): GeneralMediaProvider {
        val parcel = Parcel.obtain()
        try {
            parcel.writeInt(1)
            parcel.writeString("The River")
            parcel.writeString(url)
            parcel.writeInt(StreamFormat.HLS.ordinal)
            parcel.writeString(null)
            parcel.writeInt(1)
            parcel.writeInt(1)
            parcel.writeInt(0)
            parcel.writeParcelable(null, 0)
            parcel.writeParcelable(null, 0)
            parcel.writeString("mov-1")
            parcel.writeString(null)
            parcel.setDataPosition(0)
            return GeneralMediaProvider(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
