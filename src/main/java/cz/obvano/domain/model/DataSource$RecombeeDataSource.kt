package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.RecombeeMode

class `DataSource$RecombeeDataSource`(

    val scenario: String?,

    val method: RecombeeMode

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DataSource$RecombeeDataSource`> {
            // Field order must match writeToParcel: scenario first, then method. Only scenario may
            // be null. The method name goes to RecombeeMode.valueOf, which throws on an unknown
            // name.
            override fun createFromParcel(source: Parcel) = `DataSource$RecombeeDataSource`(
                scenario = source.readString(),
                method = RecombeeMode.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<`DataSource$RecombeeDataSource`>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scenario)
        // Written by enum name, so the reader can rebuild it with valueOf.
        dest.writeString(method.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `DataSource$RecombeeDataSource`) return false

        if (scenario != other.scenario) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scenario?.hashCode() ?: 0
        result = 31 * result + method.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecombeeDataSource(scenario=$scenario, method=$method)"
    }
}
