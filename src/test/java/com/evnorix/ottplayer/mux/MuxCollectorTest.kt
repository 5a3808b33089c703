package com.evnorix.ottplayer.mux

import android.os.Parcel
import com.evnorix.ottplayer.AnalyticsCollector
import app.core.CollectorRegistry
import com.evnorix.ottplayer.PlayerTests
import com.evnorix.ottplayer.mux.cra.CRaMuxCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The player's Mux collector: once the player is set up it asks CRa's app config, then tracks the view with the viewer and video. */
@RunWith(RobolectricTestRunner::class)
class MuxCollectorTest {

    @Test
    fun craMuxCollectorTracksThePlayedVideoUntilReset() {
        val server = StubServer.start()
        try {
            val fragment = PlayerTests.hosted()
            val mux = CRaMuxCollector("user-1")
            fragment.analyticsCollectors?.add(mux)
            PlayerTests.play(fragment, PlayerTests.general(server.baseUrl() + "/media/play-mov-1/index.m3u8")) { mux.session != null }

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

    /** Handed on in a parcel (as to the fullscreen player), a CRa collector comes back as one, with its key fetch. */
    @Test
    fun craMuxCollectorComesBackFromAParcelAsItself() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(CRaMuxCollector("user-1"), 0)
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<AnalyticsCollector>(CRaMuxCollector::class.java.classLoader)
        parcel.recycle()
        assertTrue(restored.toString(), restored is CRaMuxCollector)
        assertEquals("user-1", (restored as CRaMuxCollector).userId)
    }
}
