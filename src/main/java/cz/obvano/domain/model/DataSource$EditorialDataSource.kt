package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

class `DataSource$EditorialDataSource`(

    val items: List<String>,

    val scenario: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DataSource$EditorialDataSource`> {
            // Reads in write order: the list, then scenario. The !! holds because items is
            // non-null, so writeStringList never writes a null list.
            override fun createFromParcel(source: Parcel) = `DataSource$EditorialDataSource`(
                items = source.createStringArrayList()!!,
                scenario = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<`DataSource$EditorialDataSource`>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(items)
        // A null scenario is written as null and read back as null by readString.
        dest.writeString(scenario)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `DataSource$EditorialDataSource`) return false

        if (items != other.items) return false
        if (scenario != other.scenario) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (scenario?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditorialDataSource(items=$items, scenario=$scenario)"
    }
}
