/*
 * Presents a bonus item through the IContentDetail view and carries it through a Parcel. Several
 * interface properties are answered from this class's own fields, while subtitle and shareBundle
 * are built by IContentDetailUtils from the whole object. writeToParcel and BonusDetailCreator
 * must keep one field order: a nullable value is prefixed by a 1 or 0 presence marker, a list by
 * its size, and the type enum travels by name.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BonusDetail(override val id: String, val drupalId: Int, val inMyList: Boolean, override val image: Image, val notificationEnabled: Boolean, override val title: String, override val additionals: Additionals?, override val type: StripType, override val distribution: Distribution?, val playId: String, val affiliation: String?, val adultOnly: Boolean, val notForKids: Boolean, val bonuses: List<StripItem>?, val celebrities: List<StripItem>?, val flags: List<Flag>, var show: ShowDetail?) : IContentDetail, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusDetail> = BonusDetailCreator()
    }

    override val isLive: Boolean
        get() = inMyList
    override val subtitle: String?
        get() = IContentDetail.IContentDetailUtils.getShowTitle(this)
    override val duration: Int
        get() = drupalId
    override val synopsis: String?
        get() = playId
    override val shareUrl: String?
        get() = affiliation
    override val isPremium: Boolean
        get() = notificationEnabled
    override val shareBundle: ShareBundle
        get() = IContentDetail.IContentDetailUtils.buildShareBundle(this)

    /**
     * A bonus detail never has a slug or an episode number.
     */
    override val slug: String?
        get() = null
    override val episodeNumber: Int?
        get() = null

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeInt(drupalId)
        writeInt(if (inMyList) 1 else 0)
        image.writeToParcel(parcel, flags)
        writeInt(if (notificationEnabled) 1 else 0)
        writeString(title)
        // Writes 0 alone when the value is absent, or 1 followed by the object, so the reader
        // knows whether to parse one.
        if (additionals == null) {
            writeInt(0)
        } else {
            writeInt(1)
            additionals.writeToParcel(parcel, flags)
        }
        // Stored by constant name and restored with valueOf, which throws if the name is not a
        // StripType constant.
        writeString(type.name)
        if (distribution == null) {
            writeInt(0)
        } else {
            writeInt(1)
            distribution.writeToParcel(parcel, flags)
        }
        writeString(playId)
        writeString(affiliation)
        writeInt(if (adultOnly) 1 else 0)
        writeInt(if (notForKids) 1 else 0)
        // Nullable lists carry a presence marker and then a size, so null and an empty list stay
        // distinct: null writes 0, and an empty list writes 1 then 0.
        if (bonuses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bonuses.size)
            for (item in bonuses) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (celebrities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(celebrities.size)
            for (item in celebrities) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The qualifier is needed because the Int parameter named flags shadows the property here;
        // the property list is never null, so it gets only a size.
        writeInt(this@BonusDetail.flags.size)
        for (flag in this@BonusDetail.flags) {
            flag.writeToParcel(parcel, flags)
        }
        // Copies the mutable property into a local so that the null check still holds for the
        // write below.
        val show = show
        if (show == null) {
            writeInt(0)
        } else {
            writeInt(1)
            show.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class BonusDetailCreator : Parcelable.Creator<BonusDetail> {
        override fun createFromParcel(parcel: Parcel): BonusDetail {
            // Kotlin evaluates these named arguments left to right as written, so their order here
            // must match the write order above.
            return BonusDetail(id = parcel.readString(), drupalId = parcel.readInt(), inMyList = parcel.readInt() != 0, image = Image.CREATOR.createFromParcel(parcel), notificationEnabled = parcel.readInt() != 0, title = parcel.readString(), additionals = if (parcel.readInt() != 0) Additionals.CREATOR.createFromParcel(parcel) else null, type = StripType.valueOf(parcel.readString()), distribution = if (parcel.readInt() != 0) Distribution.CREATOR.createFromParcel(parcel) else null, playId = parcel.readString(), affiliation = parcel.readString(), adultOnly = parcel.readInt() != 0, notForKids = parcel.readInt() != 0, bonuses = if (parcel.readInt() != 0) {
                MutableList<StripItem>(parcel.readInt()) { StripItem.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }, celebrities = if (parcel.readInt() != 0) {
                MutableList<StripItem>(parcel.readInt()) { StripItem.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }, flags = MutableList(parcel.readInt()) { Flag.CREATOR.createFromParcel(parcel) }, show = if (parcel.readInt() != 0) ShowDetail.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<BonusDetail?> {
            return arrayOfNulls(size)
        }
    }
}
