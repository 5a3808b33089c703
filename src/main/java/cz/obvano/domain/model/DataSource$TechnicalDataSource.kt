package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.TechnicalSourceType

class `DataSource$TechnicalDataSource`(

    val type: TechnicalSourceType,

    val scenario: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DataSource$TechnicalDataSource`> {
            // Reads type then scenario, matching writeToParcel. The type string is never null,
            // because writeToParcel always writes type.name. valueOf throws if the name is not a
            // TechnicalSourceType constant.
            override fun createFromParcel(source: Parcel) = `DataSource$TechnicalDataSource`(
                type = source.readString()!!.let { TechnicalSourceType.valueOf(it) },
                scenario = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<`DataSource$TechnicalDataSource`>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // A null scenario is preserved through the parcel.
        dest.writeString(scenario)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `DataSource$TechnicalDataSource`) return false

        if (type != other.type) return false
        if (scenario != other.scenario) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (scenario?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TechnicalDataSource(type=$type, scenario=$scenario)"
    }
}
