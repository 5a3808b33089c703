/*
 * Carries the homepage filter's section and category lists and moves them across Android Parcels.
 * Each list is written as its size followed by each element's own parcel form. CREATOR reads the
 * count and calls the element type's CREATOR that many times, sections first and then categories.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

class DashboardFilterData(

    val sections: List<HomepageFilterItem.Section>,

    val categories: List<HomepageFilterItem.Category>

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardFilterData> {
            // For example, 2 sections and no categories arrive as Int 2, two Section payloads,
            // then Int 0, which gives a two-element list and an empty one. A count that does not
            // match the payloads would shift every later read.
            override fun createFromParcel(source: Parcel) = DashboardFilterData(
                sections = mutableListOf<HomepageFilterItem.Section>().also { result ->
                    repeat(source.readInt()) {
                        result += HomepageFilterItem.Section.CREATOR.createFromParcel(source)
                    }
                },
                categories = mutableListOf<HomepageFilterItem.Category>().also { result ->
                    repeat(source.readInt()) {
                        result += HomepageFilterItem.Category.CREATOR.createFromParcel(source)
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<DashboardFilterData>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The size must be written before the elements, because the reader needs it to know how many
     * elements to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sections.size)
        sections.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * List equality compares elements in order, so the same items in a different order make two
     * filters unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardFilterData) return false

        if (sections != other.sections) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sections.hashCode()
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardFilterData(sections=$sections, categories=$categories)"
    }
}
