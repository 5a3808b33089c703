/*
 * Holds an environment key, sub-property id and activation probability that are read from JSON
 * under the @Json names and can be sent through a Parcel, with a leading version int.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MuxConfig(
        @Json(name = "property_key")
        val environmentKey: String,
        @Json(name = "sub_property_id") val subPropertyId: String,
        @Json(name = "activationProbability")
        val activationProbability: Float
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this leading int and discards it, so the int must stay first.
        dest.writeInt(1)
        dest.writeString(environmentKey)
        dest.writeString(subPropertyId)
        dest.writeFloat(activationProbability)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MuxConfig> {

        override fun createFromParcel(source: Parcel): MuxConfig = MuxConfig(
                source.readInt().let { source.readString()!! }, source.readString()!!, source.readFloat())

        override fun newArray(size: Int): Array<MuxConfig?> = arrayOfNulls(size)
    }

}
