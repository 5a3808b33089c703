/*
 * Lists the age-rating slugs, each tied to a backend value that findByBeValue looks up, and passes
 * a constant through a Parcel by its name rather than by that value.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class AgeRatingSlug(val beValue: String?) : Parcelable {
    KIDS_11(beValue = "0_11"),
    ADULT(null);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeRatingSlug> = BeValueCreator()

        /**
         * A null argument matches ADULT, and a string that no constant carries gives null.
         */
        fun findByBeValue(beValue: String?) = values().firstOrNull { it.beValue == beValue }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    override fun describeContents(): Int = 0

    class BeValueCreator : Parcelable.Creator<AgeRatingSlug> {
        override fun createFromParcel(parcel: Parcel): AgeRatingSlug {
            return AgeRatingSlug.valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<AgeRatingSlug?> {
            return arrayOfNulls(size)
        }
    }
}
