/*
 * Immutable actor record that can cross Android component boundaries as a Parcelable. Equality
 * compares all four fields. writeToParcel writes id, name, description and bio in the same order
 * ActorCreator reads them back.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.CommonEncoderRegistry
import app.core.PersonPositions

class Actor(id: Int, name: String, description: String?, bio: String?) :
    Parcelable {
    val id: Int = id
    val name: String = name
    val description: String? = description
    val bio: String? = bio

    /**
     * Returns 0 because the parcel holds only an int and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actor) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (bio != other.bio) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        // The hash starts from id. name is folded in by CommonEncoderRegistry.combineHash with the
        // running value times 31. description is then added without a multiply, and bio with the
        // usual times-31 step.
        result = CommonEncoderRegistry.combineHash(name, result * 31, 31)
        result += description?.hashCode() ?: 0
        result = result * 31 + (bio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = PersonPositions.newBuilderWith("Actor(id=")
        sb.append(id)
        sb.append(", name=")
        sb.append(name)
        sb.append(", description=")
        sb.append(description)
        sb.append(", bio=")
        sb.append(bio)
        sb.append(')')
        val result = sb.toString()
        return result
    }

    /**
     * The field order must match createFromParcel exactly; swapping two writes would misassign the
     * strings on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(bio)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Actor> = ActorCreator();
    }

    class ActorCreator : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            val inId = parcel.readInt()
            // name is non-null in Actor, so a null string here throws a NullPointerException.
            val name = parcel.readString()!!
            val description = parcel.readString()
            val bio = parcel.readString()
            return Actor(inId, name, description, bio)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<Actor?> {
            val result = arrayOfNulls<Actor>(size)
            return result
        }
    }
}
