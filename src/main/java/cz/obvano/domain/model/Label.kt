/*
 * Describes a content label as a type and a value, parcelled as two strings, with PROMO and
 * ORIGINALS as constants to match against by type.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Label(val type: String, val value: String) : Parcelable {

    object LabelDefaults {
        /**
         * The ORIGINALS constant under the name StripItem reads.
         */
        val originals: Label = ORIGINALS
    }

    companion object {
        /**
         * The helpers compare only the type, so this empty value never has to match a real label's
         * value.
         */
        val PROMO = Label("promo", "")
        val ORIGINALS = Label("prima_originals", "")

        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            override fun createFromParcel(source: Parcel): Label {
                return Label(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }
}
