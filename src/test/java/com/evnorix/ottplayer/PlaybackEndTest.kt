package com.evnorix.ottplayer

import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.core.PlaybackEvent
import app.core.PlaybackPositionListener
import app.core.StreamFormat
import com.evnorix.ottplayer.providers.GeneralMediaProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The player's end goes to its provider first: a provider that takes it over (a live stream restarting) hides the END. */
@RunWith(RobolectricTestRunner::class)
class PlaybackEndTest {

    @Test
    fun providerThatTakesTheEndOverGetsStoppedAndNoEndIsReported() {
        val server = StubServer.start()
        try {
            val taken = ArrayList<PlaybackEvent>()
            val provider = object : MediaProvider by general(server.baseUrl() + "/media/play-mov-1/index.m3u8") {
                override fun onPlaybackEvent(event: PlaybackEvent): Boolean = taken.add(event)
            }
            val events = ArrayList<PlaybackPositionListener.PlayerEvent>()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = OttPlayerFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.onPlaybackListeners2.add(object : PlaybackPositionListener {
                override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
                    events += event
                }
            })
            fragment.setAutoPlayEnabled2(true)
            fragment.setMediaProvider2(provider)
            val deadline = System.currentTimeMillis() + 20_000
            while (fragment.playerView.exoPlayer?.playbackState != Player.STATE_READY && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
            val player = fragment.playerView.exoPlayer!!

            // The player reports its stream ended while playing.
            fragment.playerView.dispatchPlaybackState(player, true, Player.STATE_ENDED)

            assertEquals(listOf(PlaybackEvent.Ended.Stopped), taken)
            assertFalse(events.toString(), PlaybackPositionListener.PlayerEvent.END in events)
        } finally {
            server.stop()
        }
    }

    /** A general media provider as the app parcels one: one HLS stream, no DRM, no ads. */
    private fun general(url: String): GeneralMediaProvider {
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
