/*
 * Holds a product's titles, durations and broadcast dates on top of IdentifiedEntity's id and
 * externalId. Moshi maps each constructor parameter to the JSON key given in its @Json annotation.
 * Parcelable support writes and reads the base-class part first and then this class's fields, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.DateParcelHelper
import app.core.DurationParcelHelper
import java.util.Date
import com.squareup.moshi.JsonClass
import java.time.Duration
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
open class ProductInfo
constructor(
        @Json(name = "localTitle")
        val localTitle: String?,
        @Json(name = "originalTitle")
        val originalTitle: String?,
        @Json(name = "episodeTitle")
        val episodeTitle: String?,
        @Json(name = "annotation")
        val annotation: String?,
        @Json(name = "totalDuration")
        val totalDuration: Duration?,
        @Json(name = "aspectRatio")
        val aspectRatio: String?,
        @Json(name = "seriesTitle")
        val seriesTitle: String?,
        @Json(name = "streamStart")
        val streamStart: Date?,
        @Json(name = "streamEnd")
        val streamEnd: Date?,
        @Json(name = "broadcastDate")
        val broadcastDate: Date?,
        @Json(name = "id")
        id: String,
        @Json(name = "externalId")
        externalId: String?
) : IdentifiedEntity(id, externalId) {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ProductInfo> {
                // Reads the IdentifiedEntity part through that class's own creator, discards one
                // int, then reads the fields in exactly the order writeToParcel wrote them. It
                // always builds a plain ProductInfo.
                override fun createFromParcel(source: Parcel) =
                    IdentifiedEntity.CREATOR.createFromParcel(source).let { base ->
                        source.readInt()
                        ProductInfo(
                            localTitle = source.readString(),
                            originalTitle = source.readString(),
                            episodeTitle = source.readString(),
                            annotation = source.readString(),
                            totalDuration = DurationParcelHelper.read(source),
                            aspectRatio = source.readString(),
                            seriesTitle = source.readString(),
                            streamStart = DateParcelHelper.read(source),
                            streamEnd = DateParcelHelper.read(source),
                            broadcastDate = DateParcelHelper.read(source),
                            id = base.id,
                            externalId = base.externalId
                        )
                    }
                override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)
            }
    }
    // super writes the base part, which the creator reads back through IdentifiedEntity.CREATOR.
    // The int written next is read and dropped by the creator, so both sides must change together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(1)
        dest.writeString(localTitle)
        dest.writeString(originalTitle)
        dest.writeString(episodeTitle)
        dest.writeString(annotation)
        // Durations and dates go through the helpers, and the creator mirrors each one with the
        // matching read. Swapping two writes of the same type would still parse but would put
        // values into the wrong fields.
        DurationParcelHelper.write(dest, totalDuration)
        dest.writeString(aspectRatio)
        dest.writeString(seriesTitle)
        DateParcelHelper.write(dest, streamStart)
        DateParcelHelper.write(dest, streamEnd)
        DateParcelHelper.write(dest, broadcastDate)
    }
    // Returns 0, declaring no special objects such as file descriptors among the parcelled
    // contents.
    override fun describeContents(): Int = 0
}
