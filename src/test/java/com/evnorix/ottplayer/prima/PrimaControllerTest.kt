/*
 * Drives a hosted player fragment fitted with a Prima media controller over the stub server's HLS
 * stream, and checks which overlay the controller shows and whether the player view is playing.
 * Each test starts the stub server and stops it in a finally block. play() attaches the controller
 * before playback, gives the provider a cover bitmap and returns the fragment and controller for
 * the test to inspect. After each button click, idle() runs the main looper's queued work, so the
 * play state is read only after the click has taken effect.
 */
package com.evnorix.ottplayer.prima

import android.graphics.Bitmap
import android.os.Looper
import app.core.PlaybackPromptFragment
import app.core.R
import app.core.VodDashboardFragment
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.PlayerTests
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
            // The click's effect is posted to the main looper, so without this the isPlaying check
            // below could still see the state from before the click.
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
        val fragment = PlayerTests.hosted()
        val controller = PrimaMediaController()
        fragment.setMediaController(controller)
        val provider = PlayerTests.general("$baseUrl/media/play-mov-1/index.m3u8")
        // The no-autoplay test depends on this cover, since a loaded media with a cover is what
        // waits under the play prompt. A 16×9 bitmap is enough.
        provider.coverBitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
        PlayerTests.play(fragment, provider, autoPlay)
        return fragment to controller
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
