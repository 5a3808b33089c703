/*
 * Plays the stub's HLS stream in a hosted player fragment. The provider wraps the general one and
 * records each playback event it receives, returning add's result. The test then forces the ended
 * state on the player view. It checks that the provider received exactly Ended.Stopped and that
 * the fragment's listeners never saw END.
 */
package com.evnorix.ottplayer

import androidx.media3.common.Player
import app.core.PlaybackEvent
import app.core.PlaybackPositionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The player's end goes to its provider first: a provider that takes it over (a live stream restarting) hides the END. */
@RunWith(RobolectricTestRunner::class)
class PlaybackEndTest {

    @Test
    fun providerThatTakesTheEndOverGetsStoppedAndNoEndIsReported() {
        val server = StubServer.start()
        try {
            val taken = ArrayList<PlaybackEvent>()
            val provider = object : MediaProvider by PlayerTests.general(server.baseUrl() + "/media/play-mov-1/index.m3u8") {
                // ArrayList.add always returns true, so this override claims every event it
                // receives.
                override fun onPlaybackEvent(event: PlaybackEvent): Boolean = taken.add(event)
            }
            val events = ArrayList<PlaybackPositionListener.PlayerEvent>()
            val fragment = PlayerTests.hosted()
            fragment.onPlaybackListeners.add(object : PlaybackPositionListener {
                override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
                    events += event
                }
            })
            // With the default condition, play returns once the player is ready, before the end is
            // forced.
            PlayerTests.play(fragment, provider)
            val player = fragment.playerView.exoPlayer!!

            // The player reports its stream ended while playing.
            fragment.playerView.dispatchPlaybackState(player, true, Player.STATE_ENDED)

            // The exact list also fails if any other playback event reached the provider.
            assertEquals(listOf(PlaybackEvent.Ended.Stopped), taken)
            // The message lists every reported event, so a failure shows what the listeners got in
            // place of END.
            assertFalse(events.toString(), PlaybackPositionListener.PlayerEvent.END in events)
        } finally {
            server.stop()
        }
    }
}
