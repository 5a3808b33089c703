/*
 * Represents one season with its id, title, number and episode list, and serializes it to a Parcel
 * with the list written as a count followed by each StripItem.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Season(
    val id: String,
    val title: String,
    val seasonNumber: Int,
    val episodes: List<StripItem>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { count ->
            val episodes = ArrayList<StripItem>(count)
            // Reads the count first and then that many StripItems, matching writeToParcel. An
            // empty season writes 0 and comes back as an empty list, and the count also presizes
            // the ArrayList.
            repeat(count) {
                episodes.add(StripItem.CREATOR.createFromParcel(parcel))
            }
            episodes
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(seasonNumber)
        parcel.writeInt(episodes.size)
        for (episode in episodes) {
            episode.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season {
            return Season(parcel)
        }

        override fun newArray(size: Int): Array<Season?> {
            return arrayOfNulls(size)
        }
    }
}
