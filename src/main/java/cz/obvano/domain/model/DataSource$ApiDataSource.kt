package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.BackendListKind

class `DataSource$ApiDataSource`(

    val method: BackendListKind

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DataSource$ApiDataSource`> {
            override fun createFromParcel(source: Parcel) = `DataSource$ApiDataSource`(
                method = BackendListKind.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<`DataSource$ApiDataSource`>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by constant name. The reader passes it to BackendListKind.valueOf, which throws
        // on any name that is not a constant.
        dest.writeString(method.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `DataSource$ApiDataSource`) return false

        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

    override fun toString(): String {
        return "ApiDataSource(method=$method)"
    }
}
