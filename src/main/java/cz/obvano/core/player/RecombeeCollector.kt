/*
 * Recombee analytics collector that reports empty properties and passes errors to br7.a.d.
 * Instances are Parcelable: the Parcel constructor leaves reading to the superclass, and CREATOR
 * rebuilds instances through it.
 */
package cz.obvano.core.player

import android.os.Parcel
import android.os.Parcelable

import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.recombee.RecombeeAnalyticsCollector

import app.core.br7

open class RecombeeCollector : RecombeeAnalyticsCollector {

    /**
     * Open for subclasses to override; this base version returns three empty strings.
     */
    override fun createProperties(provider: MediaProvider): RecombeeAnalyticsCollector.Properties {
        return RecombeeAnalyticsCollector.Properties("", "", "")
    }

    final override fun onError(e: Exception) {
        br7.a.d(e)
    }

    final override fun toString(): String {
        return "MyRecombeeAnalyticsCollector()"
    }

    constructor() : super()

    /**
     * CREATOR calls this constructor when rebuilding an instance from a parcel.
     */
    constructor(parcel: Parcel) : super(parcel)

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<RecombeeCollector> = object : Parcelable.Creator<RecombeeCollector> {
            override fun createFromParcel(source: Parcel) = RecombeeCollector(source)
            override fun newArray(size: Int) = arrayOfNulls<RecombeeCollector>(size)
        }
    }
}
