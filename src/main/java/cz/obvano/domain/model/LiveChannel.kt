/*
 * Describes a live channel with its logos and a mutable selected flag. It is parcelled field by
 * field in constructor order, with selected written as the int 1 or 0.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LiveChannel(val id: String, val name: String, val playId: String, val logo: String, val logoWhite: String?, var selected: Boolean) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LiveChannel> = object : Parcelable.Creator<LiveChannel> {
            override fun createFromParcel(source: Parcel): LiveChannel {
                // The reads follow writeToParcel's order, and any nonzero int reads as selected.
                return LiveChannel(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LiveChannel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a new channel that differs only in selected and leaves the receiver unchanged;
         * because it is declared in the companion, it works as an extension only where that scope
         * is in reach.
         */
        fun LiveChannel.copyWithSelected(selected: Boolean): LiveChannel {
            return LiveChannel(id, name, playId, logo, logoWhite, selected)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(playId)
        dest.writeString(logo)
        dest.writeString(logoWhite)
        dest.writeInt(if (selected) 1 else 0)
    }
}
