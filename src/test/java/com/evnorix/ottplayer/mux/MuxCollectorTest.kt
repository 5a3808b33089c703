package com.evnorix.ottplayer.mux

import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import app.core.CollectorRegistry
import app.core.StreamFormat
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.mux.cra.CRaMuxCollector
import com.evnorix.ottplayer.providers.GeneralMediaProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The player's Mux collector: once the player is set up it asks CRa's app config, then tracks the view with the viewer and video. */
@RunWith(RobolectricTestRunner::class)
class MuxCollectorTest {

    @Test
    fun craMuxCollectorTracksThePlayedVideoUntilReset() {
        val server = StubServer.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = OttPlayerFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val mux = CRaMuxCollector("user-1")
            fragment.p()?.add(mux)
            fragment.setAutoPlayEnabled2(true)
            fragment.setMediaProvider2(general(server.baseUrl() + "/media/play-mov-1/index.m3u8"))
            val deadline = System.currentTimeMillis() + 20_000
            while (mux.session == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }

            val data = CollectorRegistry.registry.getValue(mux.session!!.stats.playerId).playerData
            assertEquals("user-1", data.getString("uusid"))
            assertEquals("The River", data.getString("vtt"))
            assertEquals("vod", data.getString("vsmty"))

            mux.reset()
            assertNull(mux.session)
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
