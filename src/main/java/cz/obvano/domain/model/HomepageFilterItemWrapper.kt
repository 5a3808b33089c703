/*
 * Carries a homepage's filter categories and sections as one Parcelable, keeping a missing list
 * apart from an empty one. writeToParcel writes categories and then sections, each as a flag int
 * (0 for null, 1 otherwise) followed, when present, by the size and each item's own fields.
 * CREATOR reads them back in exactly that order, so changing one side without the other shifts
 * every later read.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomepageFilterItemWrapper(val categories: List<HomepageFilterItem.Category>? = null, val sections: List<HomepageFilterItem.Section>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomepageFilterItemWrapper> = object : Parcelable.Creator<HomepageFilterItemWrapper> {
            override fun createFromParcel(source: Parcel): HomepageFilterItemWrapper {
                // Any nonzero flag means a list follows, and an empty list comes back as an empty
                // list, not null.
                val categories = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<HomepageFilterItem.Category>(size).apply {
                        for (i in 0 until size) {
                            add(HomepageFilterItem.Category.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val sections = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<HomepageFilterItem.Section>(size).apply {
                        for (i in 0 until size) {
                            add(HomepageFilterItem.Section.CREATOR.createFromParcel(source))
                        }
                    }
                }
                return HomepageFilterItemWrapper(categories, sections)
            }

            override fun newArray(size: Int): Array<HomepageFilterItemWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: null categories and two sections write 0, then 1 and 2, then the fields of both
        // sections.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sections.size)
            sections.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
