/*
 * Pairs a required id with an optional externalId, parsed from JSON by IdentifiedEntityJsonAdapter
 * and passed between components as a Parcelable.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class IdentifiedEntity (
                        @Json(name = "id")         val id: String,
                        @Json(name = "externalId") val externalId : String?
): Parcelable {

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<IdentifiedEntity> = object : Parcelable.Creator<IdentifiedEntity> {
            override fun createFromParcel(parcel: Parcel): IdentifiedEntity {
                // Discards the leading int written by writeToParcel; the remaining reads follow
                // its order, id then externalId.
                parcel.readInt()
                return IdentifiedEntity(
                        parcel.readString()!!,
                        parcel.readString(),
                )
            }
            override fun newArray(size: Int): Array<IdentifiedEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Writes a leading 1 before the strings; createFromParcel reads and ignores it, so both
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)
            = with(parcel) { writeInt(1); writeString(id); writeString(externalId) }

}
