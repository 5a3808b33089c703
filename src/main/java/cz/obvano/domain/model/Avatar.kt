/*
 * Holds one selectable avatar and moves it through a Parcel, writing its five fields in a fixed
 * order that AvatarCreator reads back the same way; equality and hashing look only at id and
 * selected.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Avatar(val id: String?, val imageUrl: String?, val category: String?, var selected: Boolean, val isKidsAvatar: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = AvatarCreator()

        /**
         * EMPTY has no id, picture or category, and through the three-argument constructor it is
         * neither selected nor a kids avatar.
         */
        @JvmField
        val EMPTY = Avatar(null, null, null)
    }

    // Avatars in the "for-kids" category are kids avatars
    constructor(id: String?, imageUrl: String?, category: String?) : this(id, imageUrl, category, false, category == "for-kids")

    /**
     * Two avatars with the same id but different selected states are unequal, while a differing
     * picture, category or kids flag does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Avatar

        if (id != other.id) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal avatars hash alike; setting
     * selected changes the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(imageUrl)
        writeString(category)
        // Booleans go as 1 or 0, and reading treats any nonzero value as true.
        writeInt(if (selected) 1 else 0)
        writeInt(if (isKidsAvatar) 1 else 0)
    }

    /** The avatar picture's address, under the name the profile list reads it by. */
    val url: String?
        get() = imageUrl

    override fun describeContents(): Int = 0

    class AvatarCreator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(
                id = parcel.readString(),
                imageUrl = parcel.readString(),
                category = parcel.readString(),
                selected = parcel.readInt() != 0,
                isKidsAvatar = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }
}
