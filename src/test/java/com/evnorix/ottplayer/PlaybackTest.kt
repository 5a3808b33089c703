package com.evnorix.ottplayer

import android.os.Looper
import android.os.Parcel
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.core.PlaybackErrorListener
import app.core.PlaybackPositionListener
import app.core.PlayerError
import app.core.StreamFormat
import com.evnorix.ottplayer.providers.GeneralMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 25: a media provider of the app, given the stub server's clear HLS stream, plays in the player. */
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

    /** Hosts the player fragment, sets a provider of url with auto play and runs until it is ready or failed. */
    private fun play(
        url: String,
        events: MutableList<PlaybackPositionListener.PlayerEvent>,
        errors: MutableList<PlayerError>
    ): OttPlayerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OttPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onPlaybackListeners2.add(object : PlaybackPositionListener {
            override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
                events += event
            }
        })
        fragment.playerView.onPlaybackErrorListeners.add(object : PlaybackErrorListener {
            override fun onPlayerError(error: PlayerError, message: String?) {
                errors += error
            }
        })
        fragment.setAutoPlayEnabled2(true)
        fragment.setMediaProvider2(provider(url))
        val deadline = System.currentTimeMillis() + 20_000
        while (fragment.playerView.exoPlayer?.playbackState != Player.STATE_READY &&
            errors.isEmpty() && System.currentTimeMillis() < deadline
        ) {
            // The player's thread runs on the shadowed clock, so the main looper moves it on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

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
