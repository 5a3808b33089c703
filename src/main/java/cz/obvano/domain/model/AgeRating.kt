/*
 * Represents an age rating as a Parcelable value: an optional slug, a label, a description,
 * optional lower and upper ages, and genres. It has hand-written equality, hashing and text form.
 * writeToParcel and AgeRatingCreator must keep the same field order, with a presence int before
 * each nullable field.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Age rating of content
 */
public class AgeRating(
    /* identifier */
    public val slug: AgeRatingSlug?,

    public val label: String,

    public val description: String,

    public val ageFrom: Int?,

    public val ageTo: Int?,

    public val genres: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable slug and ages get a 1/0 presence int before their value. label, description and
     * genres are non-null and written directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (slug == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            slug.writeToParcel(out, flags)
        }
        out.writeString(label)
        out.writeString(description)
        if (ageFrom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ageFrom)
        }
        if (ageTo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ageTo)
        }
        out.writeStringList(genres)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeRating) return false
        // Chained && skips the remaining comparisons once one field differs.
        var equal = slug == other.slug
        equal = equal && label == other.label
        equal = equal && description == other.description
        equal = equal && ageFrom == other.ageFrom
        equal = equal && ageTo == other.ageTo
        equal = equal && genres == other.genres
        return equal
    }

    override fun hashCode(): Int {
        var result = slug?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (ageFrom?.hashCode() ?: 0)
        result = 31 * result + (ageTo?.hashCode() ?: 0)
        result = 31 * result + genres.hashCode()
        return result
    }

    /**
     * ageFrom and ageTo appear under the shorter names from and to.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AgeRating(slug=")
        sb.append(slug)
        sb.append(", label=")
        sb.append(label)
        sb.append(", description=")
        sb.append(description)
        sb.append(", from=")
        sb.append(ageFrom)
        sb.append(", to=")
        sb.append(ageTo)
        sb.append(", genres=")
        sb.append(genres)
        sb.append(')')
        return sb.toString()
    }

    class AgeRatingCreator : Parcelable.Creator<AgeRating> {
        /**
         * The !! reads expect a non-null label, description and genres, matching what
         * writeToParcel writes for these non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): AgeRating = AgeRating(
            if (parcel.readInt() == 0) null else AgeRatingSlug.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,

            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<AgeRating?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeRating> = AgeRatingCreator()

        /**
         * A single fixed instance with slug KIDS_11, ages 0 to 11 and two genres. Every reference
         * to UNDEFINED sees this same object.
         */
        val UNDEFINED: AgeRating = AgeRating(AgeRatingSlug.KIDS_11, "label", "description", 0, 11, listOf("genre1", "genre2"))
    }
}
