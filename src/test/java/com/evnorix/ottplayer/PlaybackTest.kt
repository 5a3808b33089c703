package com.evnorix.ottplayer

import android.view.View
import androidx.media3.common.Player
import app.core.AdEventListener
import app.core.AdInfo
import app.core.PlaybackErrorListener
import app.core.PlaybackPositionListener
import app.core.PlayerError
import app.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** A media provider of the app, given the stub server's clear HLS stream, plays in the player. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    @Test
    fun generalMediaProviderPlaysTheStubsHlsStream() {
        val server = StubServer.start()
        try {
            val events = ArrayList<PlaybackPositionListener.PlayerEvent>()
            val fragment = play(server.baseUrl() + "/media/play-mov-1/index.m3u8", events, ArrayList())

            assertEquals(null, fragment.playerView.errorMessage)
            assertEquals(Player.STATE_READY, fragment.playerView.exoPlayer?.playbackState)
            assertTrue(events.toString(), PlaybackPositionListener.PlayerEvent.PREPARED in events)
            assertTrue(fragment.playerView.isPlaying)
        } finally {
            server.stop()
        }
    }

    /** A stream the server does not have ends in a load error for the player's error listeners, not in playback. */
    @Test
    fun missingStreamIsReportedAsLoadError() {
        val server = StubServer.start()
        try {
            val errors = ArrayList<PlayerError>()
            val fragment = play(server.baseUrl() + "/media/play-none/index.m3u8", ArrayList(), errors)

            assertTrue(errors.toString(), errors.singleOrNull() is PlayerError.SdkError.Load)
            assertEquals(Player.STATE_IDLE, fragment.playerView.exoPlayer?.playbackState)
        } finally {
            server.stop()
        }
    }

    /** The product placement mark is hidden while an ad plays and shown again once the ad ends and the content plays. */
    @Test
    fun productPlacementMarkComesBackAfterAnAd() {
        val server = StubServer.start()
        try {
            val fragment = play(server.baseUrl() + "/media/play-mov-1/index.m3u8", ArrayList(), ArrayList())
            val mark = fragment.playerView.findViewById<View>(R.id.player_product_placement)
            val ad = AdInfo("ad-1", AdInfo.AdType.PREROLL, "Ad", null, 10_000, 0, null, null, 0, 1, 0)

            // As the ad controller reports an ad: STARTED while it shows, then the ad event once it has ended.
            for (l in ArrayList(fragment.onAdEventListeners.listeners)) l.onProgress(AdEventListener.AdEventType.STARTED, ad)
            assertEquals(View.GONE, mark.visibility)
            for (l in ArrayList(fragment.onAdEventListeners.listeners)) l.onProgress(AdEventListener.AdEventType.COMPLETED, ad)
            for (l in ArrayList(fragment.onAdEventListeners.listeners)) l.onAdEvent(ad.type, ad.breakIndex)
            assertEquals(View.VISIBLE, mark.visibility)
        } finally {
            server.stop()
        }
    }

    /** Hosts the player fragment, sets a provider of url with auto play and runs until it is ready or failed. */
    private fun play(
        url: String,
        events: MutableList<PlaybackPositionListener.PlayerEvent>,
        errors: MutableList<PlayerError>
    ): OttPlayerFragment {
        val fragment = PlayerTests.hosted()
        fragment.onPlaybackListeners.add(object : PlaybackPositionListener {
            override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
                events += event
            }
        })
        fragment.playerView.onPlaybackErrorListeners.add(object : PlaybackErrorListener {
            override fun onPlayerError(error: PlayerError, message: String?) {
                errors += error
            }
        })
        return PlayerTests.play(fragment, PlayerTests.general(url)) {
            fragment.playerView.exoPlayer?.playbackState == Player.STATE_READY || errors.isNotEmpty()
        }
    }
}
