/*
 * Parcels a list of live channels as its size followed by each channel's own fields, and reads
 * back exactly that many channels in the same order.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LiveChannelWrapper(val channels: List<LiveChannel>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChannelWrapper> = object : Parcelable.Creator<LiveChannelWrapper> {
            override fun createFromParcel(source: Parcel): LiveChannelWrapper {
                val size = source.readInt()
                return LiveChannelWrapper(ArrayList<LiveChannel>(size).apply {
                    for (i in 0 until size) {
                        add(LiveChannel.CREATOR.createFromParcel(source))
                    }
                })
            }

            override fun newArray(size: Int): Array<LiveChannelWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null flag is written, so the list is never null; an empty list writes only 0 and
        // reads back empty.
        dest.writeInt(channels.size)
        channels.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
