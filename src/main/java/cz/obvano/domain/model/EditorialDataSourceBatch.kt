/*
 * EditorialDataSourceBatch carries a list of item strings and an optional scenario through a
 * Parcel. The list is written first and the scenario second.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EditorialDataSourceBatch(
    val items: List<String>,
    val scenario: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(items)
        out.writeString(scenario)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorialDataSourceBatch> = EditorialDataSourceBatchCreator()
    }

    class EditorialDataSourceBatchCreator : Parcelable.Creator<EditorialDataSourceBatch> {
        /**
         * The !! relies on the writer always storing a list, which holds because items is
         * non-null. Read order matches write order.
         */
        override fun createFromParcel(parcel: Parcel) = EditorialDataSourceBatch(parcel.createStringArrayList()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<EditorialDataSourceBatch>(size)
    }
}
