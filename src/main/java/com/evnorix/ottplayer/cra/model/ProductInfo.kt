package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.DateParcelHelper
import app.core.DurationParcelHelper
import java.util.Date
import app.core.er3
import java.time.Duration
import app.core.xq3

@er3(generateAdapter = true)
open class ProductInfo
constructor(
        @xq3(name = "localTitle")
        val localTitle: String?,
        @xq3(name = "originalTitle")
        val originalTitle: String?,
        @xq3(name = "episodeTitle")
        val episodeTitle: String?,
        @xq3(name = "annotation")
        val annotation: String?,
        @xq3(name = "totalDuration")
        val totalDuration: Duration?,
        @xq3(name = "aspectRatio")
        val aspectRatio: String?,
        @xq3(name = "seriesTitle")
        val seriesTitle: String?,
        @xq3(name = "streamStart")
        val streamStart: Date?,
        @xq3(name = "streamEnd")
        val streamEnd: Date?,
        @xq3(name = "broadcastDate")
        val broadcastDate: Date?,
        @xq3(name = "id")
        id: String,
        @xq3(name = "externalId")
        externalId: String?
) : IdentifiedEntity(id, externalId) {
    // Parcel layout is the IdentifiedEntity fields first, then one Int, then the fields below in
    // declaration order. createFromParcel must read in exactly the order writeToParcel writes.
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ProductInfo> {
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
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must come first, so the parcel starts with the base fields that IdentifiedEntity.CREATOR
        // reads.
        super.writeToParcel(dest, flags)
        // Read back and ignored by createFromParcel. Removing it on one side only would shift
        // every later field.
        dest.writeInt(1)
        dest.writeString(localTitle)
        dest.writeString(originalTitle)
        dest.writeString(episodeTitle)
        dest.writeString(annotation)
        DurationParcelHelper.write(dest, totalDuration)
        dest.writeString(aspectRatio)
        dest.writeString(seriesTitle)
        DateParcelHelper.write(dest, streamStart)
        DateParcelHelper.write(dest, streamEnd)
        DateParcelHelper.write(dest, broadcastDate)
    }
    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0
}
