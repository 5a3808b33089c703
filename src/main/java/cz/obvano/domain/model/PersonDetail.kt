/*
 * Carries a person's detail data and exposes it through IContentDetail. Several interface
 * properties are derived from its own fields, and the share bundle and subtitle are built from
 * this object by IContentDetail helpers. It is Parcelable: writeToParcel and the Parcel
 * constructor must list the fields in the same order, and each of the three optional objects is
 * preceded by an int flag.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class PersonDetail(
    override val id: String,
    val drupalId: Int,
    val inMyList: Boolean,
    override val image: Image,
    val notificationEnabled: Boolean,
    override val title: String,
    override val additionals: Additionals?,
    override val type: StripType?,
    val playId: String?,
    val affiliation: String?,
    val birthDay: LocalDateTime,
    val origin: String,
    val job: String,
    val about: String,
    override val distribution: Distribution?,
) : Parcelable, IContentDetail {

    override val shareUrl: String?
        get() = affiliation

    override val shareBundle: ShareBundle
        get() = IContentDetail.IContentDetailUtils.buildShareBundle(this)

    override val slug: String?
        get() = null

    override val synopsis: String?
        get() = playId

    override val duration: Int
        get() = drupalId

    override val isLive: Boolean
        get() = inMyList

    override val isPremium: Boolean
        get() = notificationEnabled

    override val episodeNumber: Int?
        get() = null

    override val subtitle: String?
        get() = IContentDetail.IContentDetailUtils.getShowTitle(this)

    /**
     * Each nullable object is read as a flag and then, only if the flag is nonzero, as its body.
     * For example, a null additionals writes just 0, so the reader returns null and moves straight
     * on to the type flag. playId and affiliation are written as possibly-null strings and read
     * without !!, while birthDay comes back through Java serialization and is cast to
     * LocalDateTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        Image.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Additionals.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StripType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Distribution.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(drupalId)
        parcel.writeInt(if (inMyList) 1 else 0)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(if (notificationEnabled) 1 else 0)
        parcel.writeString(title)

        // The flag 1 must come before the body, because without it the reader could not tell
        // whether Additionals data follows.
        if (additionals == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            additionals.writeToParcel(parcel, flags)
        }

        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The type is stored by its enum name and restored with StripType.valueOf.
            parcel.writeString(type.name)
        }

        parcel.writeString(playId)
        parcel.writeString(affiliation)
        parcel.writeSerializable(birthDay)
        parcel.writeString(origin)
        parcel.writeString(job)
        parcel.writeString(about)

        if (distribution == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            distribution.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDetail> {
        override fun createFromParcel(parcel: Parcel): PersonDetail {
            return PersonDetail(parcel)
        }

        override fun newArray(size: Int): Array<PersonDetail?> {
            return arrayOfNulls(size)
        }
    }
}
