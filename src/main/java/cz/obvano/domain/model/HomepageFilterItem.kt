package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base for filter entries. Only the nested Category and Section add parceling, and each keeps its
 * own field order.
 */
abstract class HomepageFilterItem(open val id: String, open val name: String) {

    companion object {
        /** A category built as the filter setup names its parts ([type] first, so it is not taken for the constructor). */
        fun Category(type: Category.CategoryType, id2: String, name2: String, slug: String?): Category =
            Category(id = id2, name = name2, type = type, slug = slug)

        /**
         * A section built from its id "section0".."section5", which picks its type in
         * [Section.SectionType] order; [priority] and [isKids] follow from the type.
         */
        fun Section(id2: String, name2: String, priority: Int, isKids: Boolean): Section {
            val index = id2.removePrefix("section").toIntOrNull() ?: 0
            val type = Section.SectionType.entries.getOrElse(index) { Section.SectionType.ALL }
            return Section(id = id2, name = name2, type = type, hasDot = false)
        }
    }

    /** The id and name under the names the homepage code reads them by. */
    val id2: String
        get() = id
    val name2: String
        get() = name

    data class Category(
        override val id: String,
        override val name: String,
        val type: CategoryType,
        val slug: String?
    ) : HomepageFilterItem(id, name), Parcelable {

        enum class CategoryType {
            TV_CHANNEL,
            GENRE,
            NONE
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(source: Parcel): Category {
                    // Fields are read in the order writeToParcel writes them. valueOf throws
                    // IllegalArgumentException when the stored name is not a CategoryType
                    // constant, so renaming a constant breaks parcels written earlier.
                    return Category(source.readString(), source.readString(), CategoryType.valueOf(source.readString()), source.readString())
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            // The type is stored by constant name, not ordinal, so reordering the enum keeps
            // existing parcels readable.
            dest.writeString(type.name)
            dest.writeString(slug)
        }
    }

    data class Section(override val id: String, override val name: String, val type: SectionType, val hasDot: Boolean) : HomepageFilterItem(id, name), Parcelable {

        /** Ordered as the section ids section0..section5 run; [defaultName] is the label a section of the type shows by default. */
        enum class SectionType(val defaultName: String) {
            ALL("Vše"),
            SERIAL("Seriály"),
            MOVIE("Filmy"),
            NEWS("Zprávy"),
            CATEGORY("Kategorie"),
            KIDS("Děti")
        }

        companion object {
            /** The section types under the names of the homepage's layouts. */
            val HOMEPAGE = SectionType.ALL
            val TVPRIMA = SectionType.MOVIE
            val TVORIGINAL = SectionType.SERIAL
            val NOVINKY = SectionType.NEWS
            val NEJSLEDOVANEJSI = SectionType.CATEGORY
            val DETI = SectionType.KIDS

            @JvmField
            val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                override fun createFromParcel(source: Parcel): Section {
                    // Any non-zero int reads as true, while writeToParcel only ever writes 1 or 0.
                    return Section(source.readString(), source.readString(), SectionType.valueOf(source.readString()), source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(type.name)
            dest.writeInt(if (hasDot) 1 else 0)
        }
    }
}
