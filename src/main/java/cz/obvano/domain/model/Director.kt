/*
 * Holds a director's id, name and optional description and biography, and moves them across
 * Android Parcels in the fixed order id, name, description, bio. writeString carries the two
 * optional strings with null included, while name is read with !! and must be present.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

class Director(

    val id: Int,

    val name: String,

    val description: String?,

    val bio: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Director> {
            override fun createFromParcel(source: Parcel) = Director(
                id = source.readInt(),
                name = source.readString()!!,
                description = source.readString(),
                bio = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Director>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(bio)
    }

    /**
     * The identity check returns early for self-comparison; otherwise all four properties must
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Director) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (bio != other.bio) return false

        return true
    }

    /**
     * Example: id 2, name "A" (hash 65), no description or bio gives 2, then 31*2+65=127, then
     * 31*127=3937, then 31*3937=122047.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Director(id=$id, name=$name, description=$description, bio=$bio)"
    }
}
