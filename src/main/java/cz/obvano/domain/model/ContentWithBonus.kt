/*
 * Pairs a bonus strip item with the video or show detail it was reached from, either of which may
 * be absent, and carries the three through a Parcel.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContentWithBonus(val originalVideoDetail: VideoDetail?, val originalShowDetail: ShowDetail?, val bonusItem: StripItem) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentWithBonus> = ContentWithBonusCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each optional detail is written as a 0, or as a 1 followed by the detail; the bonus item
        // is required and goes last without a marker.
        if (originalVideoDetail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            originalVideoDetail.writeToParcel(parcel, flags)
        }
        if (originalShowDetail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            originalShowDetail.writeToParcel(parcel, flags)
        }
        bonusItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class ContentWithBonusCreator : Parcelable.Creator<ContentWithBonus> {
        override fun createFromParcel(parcel: Parcel): ContentWithBonus {
            // Arguments are read in write order: the video marker and detail, then the show marker
            // and detail, then the item.
            return ContentWithBonus(
                if (parcel.readInt() != 0) VideoDetail.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ShowDetail.CREATOR.createFromParcel(parcel) else null,
                StripItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ContentWithBonus?> {
            return arrayOfNulls(size)
        }
    }
}
