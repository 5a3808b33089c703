/*
 * Holds the descriptive details of one title and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the thirteen constructor
 * values in the same order. Each nullable value that is not a string or string list is preceded by
 * an int presence marker: 0 for absent, 1 for present. equals and hashCode cover every value, so
 * instances with equal contents match as map keys.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.enumHashCode
import app.core.parseVideoCategory
import app.core.toVideoCategoryLabel
import app.core.toVideoCategoryName

class Metadata(
    val type: StripType?,
    // 0 stands for no category
    val category: Int,
    val name: String,
    val persons: List<Person>?,
    val countries: List<String>?,
    val flags: List<Flag>?,
    val year: Int?,
    val genres: List<String>?,
    val durationFrom: Int?,
    val durationTo: Int?,
    val broadcast: String?,
    val description: String?,
    val videoLength: Long?
) : Parcelable {

    /** The title's kind and name, under the names the metadata sheet reads. */
    val stripType: StripType? get() = type
    val title: String get() = name

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel stores no field names, so one skipped or extra read on the reading side shifts every
     * later value. Inside this method the bare name flags means the write-flags parameter, which
     * is why the field is reached as this.flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            // Presence marker 0 alone stands for null. A present type writes 1 followed by the
            // enum constant's name, which the reader turns back with StripType.valueOf.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (category == 0) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The category is stored as the name from toVideoCategoryName, not as the raw Int, and
            // createFromParcel rebuilds the Int with parseVideoCategory.
            dest.writeString(category.toVideoCategoryName())
        }
        dest.writeString(name)
        if (persons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many Person records
            // to pull. An empty list writes 1 then 0 and comes back as an empty list, distinct
            // from null.
            dest.writeInt(persons.size)
            for (person in persons) {
                person.writeToParcel(dest, flags)
            }
        }
        // writeStringList needs no separate marker, since createStringArrayList on the read side
        // restores either null or the list.
        dest.writeStringList(countries)
        if (this.flags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.flags.size)
            for (flag in this.flags) {
                // Passes the write-flags parameter, not the field, to each Flag.
                flag.writeToParcel(dest, flags)
            }
        }
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: year 2019 is written as the ints 1 and 2019, while a null year is the
            // single int 0.
            dest.writeInt(year)
        }
        dest.writeStringList(genres)
        if (durationFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationFrom)
        }
        if (durationTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationTo)
        }
        dest.writeString(broadcast)
        dest.writeString(description)
        if (videoLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(videoLength)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false
        if (type != other.type) return false
        if (category != other.category) return false
        if (name != other.name) return false
        if (persons != other.persons) return false
        if (countries != other.countries) return false
        if (this.flags != other.flags) return false
        if (year != other.year) return false
        if (genres != other.genres) return false
        if (durationFrom != other.durationFrom) return false
        if (durationTo != other.durationTo) return false
        if (broadcast != other.broadcast) return false
        if (description != other.description) return false
        if (videoLength != other.videoLength) return false
        return true
    }

    /**
     * Combines the same values that equals compares. Each step multiplies the running result by 31
     * and adds the next hash, with null giving 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        // Category 0 contributes 0, the same as a null field. Other categories go through
        // enumHashCode.
        result = result * 31 + (if (category == 0) 0 else category.enumHashCode())
        result = result * 31 + name.hashCode()
        result = result * 31 + (persons?.hashCode() ?: 0)
        result = result * 31 + (countries?.hashCode() ?: 0)
        result = result * 31 + (flags?.hashCode() ?: 0)
        result = result * 31 + (year?.hashCode() ?: 0)
        result = result * 31 + (genres?.hashCode() ?: 0)
        result = result * 31 + (durationFrom?.hashCode() ?: 0)
        result = result * 31 + (durationTo?.hashCode() ?: 0)
        result = result * 31 + (broadcast?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (videoLength?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Metadata(type=$type, category=${category.toVideoCategoryLabel()}, name=$name, persons=$persons, countries=$countries, flags=$flags, year=$year, genres=$genres, durationFrom=$durationFrom, durationTo=$durationTo, broadcast=$broadcast, description=$description, videoLength=$videoLength)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata {
                // Reads mirror writeToParcel step for step. The !! turns a missing name after a
                // present marker into a NullPointerException, and an unknown name makes valueOf
                // throw IllegalArgumentException.
                val type = if (source.readInt() == 0) null else StripType.valueOf(source.readString()!!)
                val category = if (source.readInt() == 0) 0 else source.readString().parseVideoCategory()
                val name = source.readString()!!
                val persons = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Person>(size)
                    repeat(size) { list.add(Person.CREATOR.createFromParcel(source)) }
                    list
                }
                val countries = source.createStringArrayList()
                val flags = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Flag>(size)
                    repeat(size) { list.add(Flag.CREATOR.createFromParcel(source)) }
                    list
                }
                val year = if (source.readInt() == 0) null else source.readInt()
                val genres = source.createStringArrayList()
                val durationFrom = if (source.readInt() == 0) null else source.readInt()
                val durationTo = if (source.readInt() == 0) null else source.readInt()
                val broadcast = source.readString()
                val description = source.readString()
                val videoLength = if (source.readInt() != 0) source.readLong() else null
                return Metadata(
                    type,
                    category,
                    name,
                    persons,
                    countries,
                    flags,
                    year,
                    genres,
                    durationFrom,
                    durationTo,
                    broadcast,
                    description,
                    videoLength
                )
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
