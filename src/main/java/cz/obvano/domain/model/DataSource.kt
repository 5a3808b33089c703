/*
 * Models a strip's item source as four Parcelable variants of a sealed class, so any variant can
 * travel in a Bundle and be rebuilt on the other side. Each variant writes its fields in a fixed
 * order in writeToParcel, and its CREATOR reads them back in that same order. Enum fields travel
 * as their name strings and are restored with valueOf. Equality and hashing go by value over the
 * constructor fields, so two separately built sources with the same fields compare equal.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.BackendListKind
import app.core.RecombeeMode
import app.core.TechnicalDataType as TechnicalSourceType

/**
 * Where a strip's items come from: a backend list, a Recombee scenario, an editorial id list, or
 * the app itself.
 */
sealed class DataSource {
    /**
     * The backend list kind is the variant's only state, so equality, hashing and the parcel all
     * carry just [method].
     */
    class ApiDataSource(

        val method: BackendListKind

    ) : DataSource(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ApiDataSource> {
                // Reads back the name written by writeToParcel; a null string fails at !!, and a
                // name that matches no BackendListKind entry makes valueOf throw
                // IllegalArgumentException.
                override fun createFromParcel(source: Parcel) = ApiDataSource(
                    method = BackendListKind.valueOf(source.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<ApiDataSource>(size)
            }
        }

        /**
         * No field holds a file descriptor, so no content flags are reported.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is written by name, not ordinal, so reordering BackendListKind entries
            // keeps parcels readable, while renaming an entry does not.
            dest.writeString(method.name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiDataSource) return false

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

    /**
     * The scenario may be null, and a null one survives the parcel round trip and takes part in
     * equality as null.
     */
    class RecombeeDataSource(

        val scenario: String?,

        val method: RecombeeMode

    ) : DataSource(), Parcelable {

        /** [method] under the name the strip loader reads. */
        val logic: RecombeeMode
            get() = method

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecombeeDataSource> {
                // Reads scenario first and method second, mirroring writeToParcel; readString
                // gives back null for a null written string.
                override fun createFromParcel(source: Parcel) = RecombeeDataSource(
                    scenario = source.readString(),
                    method = RecombeeMode.valueOf(source.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<RecombeeDataSource>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match createFromParcel; swapping the two lines on only one side
            // would feed the scenario text to RecombeeMode.valueOf.
            dest.writeString(scenario)
            dest.writeString(method.name)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecombeeDataSource) return false

            if (scenario != other.scenario) return false
            if (method != other.method) return false

            return true
        }

        override fun hashCode(): Int {
            // A null scenario contributes 0, so for scenario = null the result is 31 * 0 +
            // method.hashCode(), which equals method.hashCode().
            var result = scenario?.hashCode() ?: 0
            result = 31 * result + method.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecombeeDataSource(scenario=$scenario, method=$method)"
        }
    }

    /**
     * The editorial id list is kept in its given order, and that order counts for equality.
     */
    class EditorialDataSource(

        val items: List<String>,

        val scenario: String?

    ) : DataSource(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditorialDataSource> {
                // createStringArrayList reads what writeStringList wrote; the !! holds as long as
                // a non-null list was written, which the non-null items type gives.
                override fun createFromParcel(source: Parcel) = EditorialDataSource(
                    items = source.createStringArrayList()!!,
                    scenario = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<EditorialDataSource>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(items)
            dest.writeString(scenario)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditorialDataSource) return false

            // List equality compares elements pairwise in order, so the same ids in another order
            // make a different source.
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

    class TechnicalDataSource(

        val type: TechnicalSourceType,

        val scenario: String?

    ) : DataSource(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TechnicalDataSource> {
                // The type comes back from its entry name, so a name unknown to
                // TechnicalSourceType makes valueOf throw.
                override fun createFromParcel(source: Parcel) = TechnicalDataSource(
                    type = source.readString()!!.let { TechnicalSourceType.valueOf(it) },
                    scenario = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<TechnicalDataSource>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The type goes first and the scenario second, the order createFromParcel expects.
            dest.writeString(type.name)
            dest.writeString(scenario)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TechnicalDataSource) return false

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
}
