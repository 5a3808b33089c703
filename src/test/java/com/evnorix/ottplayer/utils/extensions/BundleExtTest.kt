/*
 * Checks that the wish-player-position Bundle extensions survive a real write to and read from a
 * Parcel. Storing null still leaves the key in the bundle, and reading it back gives null.
 */
package com.evnorix.ottplayer.utils.extensions

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleExtTest {

    private fun Bundle.parcelled(): Bundle {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // Reading custom parcelable values out of the restored bundle needs LongBox's class
            // loader to be set on it.
            return Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = LongBox::class.java.classLoader }
        } finally {
            // Recycling in finally returns the parcel even if reading fails.
            parcel.recycle()
        }
    }

    @Test
    fun wishPositionSurvivesTheParcelAndANullStillStoresTheKey() {
        val saved = Bundle().apply { putWishPlayerPosition(42_000L) }.parcelled()
        assertEquals(42_000L, saved.getWishPlayerPosition())

        val cleared = Bundle().apply { putWishPlayerPosition(null) }.parcelled()
        assertTrue(cleared.containsKey("OttPlayerView:STATE_WISH_PLAYER_POSITION"))
        assertNull(cleared.getWishPlayerPosition())
    }
}
