/*
 * Flag pairs an int-encoded key with a label. The key goes through FlagKeyCodec as a string when
 * parcelled and when printed; the label is a plain non-null string.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import core.FlagKeyCodec
import app.core.IntEnums

data class Flag(
    // Int-encoded key value.
    val key: Int,
    val label: String
) : Parcelable {

    override fun toString(): String = "Flag(key=${FlagKeyCodec.describe(key)}, label=$label)"

    /**
     * Combines the key's IntEnums.hash and the label hash with multiplier 31, in the same style as
     * the data-class fields.
     */
    override fun hashCode(): Int = IntEnums.hash(key) * 31 + label.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(FlagKeyCodec.encode(key))
        out.writeString(label)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flag> = FlagCreator()
    }

    class FlagCreator : Parcelable.Creator<Flag> {
        /**
         * The key is decoded first and the label read second, matching write order; a null label
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = Flag(FlagKeyCodec.decode(parcel.readString()), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Flag>(size)
    }
}
