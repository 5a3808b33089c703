/*
 * Holds one item shown inside a strip, including optional images, distribution data, extra labels
 * and a reference to its owning Strip, and moves it through an Android Parcel. The label helpers
 * search additionals.labels for the first entry of a given type. writeToParcel and
 * StripItemCreator.createFromParcel must keep the same field order, with a 0 or 1 flag before
 * every nullable value. The owning Strip is written in full inside each item.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.EmptyMarker2

/**
 * recommId, strip and downloadProgress are var constructor properties. They take part in the
 * generated equals and hashCode, so changing one alters the item's hash.
 */
data class StripItem(
    val id: String,
    val showId: String?,
    val drupalId: Int?,
    val slug: String,
    val type: StripType,
    val title: String,
    val images: Image?,
    val distribution: Distribution?,
    val perex: String?,
    val additionals: Additionals?,
    val playId: String?,
    var recommId: String?,
    val affiliation: String?,
    var strip: Strip?,
    var downloadProgress: Float?
) : EmptyMarker2, Parcelable {

    /** The id and title under the names the strip adapters read them by. */
    val itemId: String
        get() = id
    val itemTitle: String
        get() = title

    /** [hasNewLabel] and [hasSpecialLabel] as the card binders read them. */
    val hasNewLabel: Boolean
        get() = hasNewLabel()
    val hasSpecialLabel: Boolean
        get() = hasSpecialLabel()

    /** The label a loaded strip reports with its count: the item's affiliation. */
    val attribute: String?
        get() = affiliation

    /** The item's colour, a channel's logo tint. */
    val colorString: String?
        get() = additionals?.logoColor

    /**
     * Returns the value of the first label whose type matches Label.PROMO. It returns null when
     * additionals, its labels or a matching label is missing.
     */
    fun findLabelText(): String? =
        additionals?.labels?.firstOrNull { it.type == Label.PROMO.type }?.value

    /**
     * Missing additionals or labels gives false.
     */
    fun hasNewLabel(): Boolean =
        additionals?.labels?.firstOrNull { it.type == Label.LabelDefaults.originals.type } != null

    /**
     * Uses the same test as findLabelText, so it is true whenever a PROMO label exists, even if
     * that label's value is null.
     */
    fun hasSpecialLabel(): Boolean =
        additionals?.labels?.firstOrNull { it.type == Label.PROMO.type } != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(showId)
        // A 0 or 1 flag precedes the nullable Int; the reader reads the number only after a 1.
        if (drupalId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(drupalId)
        }
        out.writeString(slug)
        // The type is written as its constant name and restored by StripType.valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        out.writeString(type.name)
        out.writeString(title)
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            images.writeToParcel(out, flags)
        }
        if (distribution == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            distribution.writeToParcel(out, flags)
        }
        out.writeString(perex)
        if (additionals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            additionals.writeToParcel(out, flags)
        }
        out.writeString(playId)
        out.writeString(recommId)
        out.writeString(affiliation)
        if (strip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // strip is a var and cannot be smart-cast, hence the !!.
            strip!!.writeToParcel(out, flags)
        }
        if (downloadProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(downloadProgress!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripItem> = StripItemCreator()
    }

    class StripItemCreator : Parcelable.Creator<StripItem> {
        override fun createFromParcel(parcel: Parcel): StripItem {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order.
            // The !! on id, slug and title hold because those fields are non-null.
            return StripItem(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                StripType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Image.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Distribution.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Additionals.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Strip.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                }
            )
        }

        override fun newArray(size: Int): Array<StripItem?> {
            return arrayOfNulls(size)
        }
    }
}
