/*
 * Wraps a list of avatars so that it can cross a Parcel as a count followed by each avatar in list
 * order.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarsWrapper(val avatars: List<Avatar>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarsWrapper> = AvatarsWrapperCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(avatars.size)
        for (avatar in avatars) {
            avatar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class AvatarsWrapperCreator : Parcelable.Creator<AvatarsWrapper> {
        override fun createFromParcel(parcel: Parcel): AvatarsWrapper {
            // MutableList runs the lambda once per counted entry, in order, so a zero count yields
            // an empty list.
            return AvatarsWrapper(MutableList(parcel.readInt()) { Avatar.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<AvatarsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
