package com.evnorix.ottplayer

import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.core.StreamFormat
import com.evnorix.ottplayer.providers.GeneralMediaProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the player tests share: a player fragment in a plain activity, the app's general provider of one stream, the wait. */
object PlayerTests {
    /** A player fragment added to a plain activity. */
    fun hosted(): OttPlayerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OttPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Hands [provider] to [fragment] and runs the main looper until [done] (default: the player is ready; at most 20 s). */
    fun play(
        fragment: OttPlayerFragment,
        provider: MediaProvider,
        autoPlay: Boolean = true,
        done: () -> Boolean = { fragment.playerView.exoPlayer?.playbackState == Player.STATE_READY },
    ): OttPlayerFragment {
        fragment.setAutoPlayEnabled(autoPlay)
        fragment.setMediaProvider(provider)
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The player's thread runs on the shadowed clock, so the main looper moves it on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** A general media provider as the app parcels one: The River's HLS stream at [url], no DRM, no ads. */
    fun general(url: String): GeneralMediaProvider {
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
