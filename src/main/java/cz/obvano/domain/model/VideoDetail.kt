/*
 * Holds one video's details and serves them through IContentDetail. It also derives two other
 * views: a parent ShowDetail built from the program fields in additionals, and a Metadata record
 * that hasMetadata checks for content. The showDetail property is built once at construction,
 * while toShowDetail and showDrupalId build a fresh copy on every call. Instances are serialized
 * to a Parcel, so writeToParcel and ParcelCreator must keep an identical field order, with each
 * nullable value preceded by a 0/1 presence int and each list preceded by its size.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoDetail(
    override val id: String,
    val drupalId: Int,
    val inMyList: Boolean,
    override val image: Image,
    val notificationEnabled: Boolean,
    override val title: String,
    override val type: StripType,
    override val additionals: Additionals?,
    override val distribution: Distribution?,
    val playId: String,
    val affiliation: String?,
    val flags: List<Flag>,
    val trailerPlayId: String?,
    override val duration: Int,
    override val episodeNumber: Int?,
    val seasonNumber: Int?,
    val webUrl: String,
    val description: String,
    val adultOnly: Boolean,
    val notForKids: Boolean,
    val myRating: Int,
    val celebrities: List<StripItem>,
    val persons: List<Person>,
    val bonuses: List<StripItem>
) : IContentDetail, Parcelable {
    /**
     * Taken from the program VDM id in additionals, so it is null when additionals or that id is
     * absent.
     */
    override val slug: String? get() = additionals?.programVdmId

    /**
     * Computed once while the instance is constructed, after the constructor properties are set;
     * later reads return this cached value.
     */
    val showDetail = toShowDetail()

    /** The video's show under the name the player analytics read. */
    val show: ShowDetail? get() = showDetail

    /**
     * Builds a new ShowDetail on every read instead of reusing showDetail. It is null when there
     * are no program images, and 0 when programDrupalId is missing.
     */
    val showDrupalId: Int? get() = toShowDetail()?.drupalId

    // The remaining IContentDetail members, paired with the fields as in ShowDetail and BonusDetail.
    override val subtitle: String? get() = IContentDetail.IContentDetailUtils.getShowTitle(this)
    override val synopsis: String? get() = playId
    override val isPremium: Boolean get() = notificationEnabled
    override val shareUrl: String? get() = affiliation
    override val isLive: Boolean get() = inMyList
    override val shareBundle: ShareBundle get() = IContentDetail.IContentDetailUtils.buildShareBundle(this)

    /**
     * Builds a Metadata snapshot via toMetadata and returns true as soon as any listed field holds
     * a value; list fields count only when non-null and non-empty.
     */
    fun hasMetadata(): Boolean = with(toMetadata()) {
        !persons.isNullOrEmpty()
	    || description != null
	    || year != null
	    || !flags.isNullOrEmpty()
	    || broadcast != null
	    || !genres.isNullOrEmpty()
	    || durationFrom != null
	    || durationTo != null
	    || videoLength != null
	    || !countries.isNullOrEmpty()
    }

    /** Optionally constructs [ShowDetail] object from the episode details. */
    fun toShowDetail() = additionals.let {
	    // A show exists only when additionals carry programImages. A missing program id, title or
	    // play id becomes "" and a missing Drupal id becomes 0. Distribution, affiliation, flags
	    // and the age flags are copied from this video, and every other field gets a fixed
	    // default.
	    if (it?.programImages != null) ShowDetail(
            it.programVdmId ?: "",
            it.programDrupalId ?: 0,
            false,
            it.programImages,
            false,
            it.programTitle ?: "",
            StripType.SERIES,
            it,
            distribution,
            it.programPlayId ?: "",
            affiliation,
            flags,
            null,
            "",
            0,
            0,
            0,
            0,
            "",
            "",
            emptyList(),
            it.genres ?: emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            0,
            adultOnly,
            notForKids,
            null
        )
	    else null
    }

    /**
     * Title becomes name, and countries, year, genres and videoLength come from additionals, each
     * null when additionals is null; the duration range and broadcast are always null.
     */
    fun toMetadata() = Metadata(
        type,
        0,
        name = title,
        persons = persons,
        countries = additionals?.origin,
        flags = flags,
        year = additionals?.year,
        genres = additionals?.genres,
        durationFrom = null,
        durationTo = null,
        broadcast = null,
        description = description,
        videoLength = additionals?.videoLength
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0 flag yields null for
     * additionals, distribution, episode or season, and a size prefix of 2 reads two items.
     * Required strings use !!, so a null there throws NullPointerException.
     */
    class ParcelCreator : Parcelable.Creator<VideoDetail> {
        override fun createFromParcel(parcel: Parcel) =
            VideoDetail(
                (parcel.readString()!!),
                (parcel.readInt()),
                (parcel.readInt() != 0),
                (Image.CREATOR.createFromParcel(parcel)),
                (parcel.readInt() != 0),
                (parcel.readString()!!),
                (StripType.valueOf(parcel.readString()!!)),
                if (parcel.readInt() == 0) null else Additionals.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Distribution.CREATOR.createFromParcel(parcel),
                (parcel.readString()!!),
                (parcel.readString()),
                List(parcel.readInt()) { Flag.CREATOR.createFromParcel(parcel) },
                (parcel.readString()),
                (parcel.readInt()),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                (parcel.readString()!!),
                (parcel.readString()!!),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                (parcel.readInt()),
                List(parcel.readInt()) { StripItem.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { Person.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { StripItem.CREATOR.createFromParcel(parcel) })
        override fun newArray(size: Int): Array<VideoDetail?> = arrayOfNulls(size)
    };

    companion object {
        @JvmField val CREATOR = VideoDetail.ParcelCreator()
    }
    /**
     * Any field reordered, added or removed here must change identically in createFromParcel, or
     * every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(drupalId)
        out.writeInt((if (inMyList) 1 else 0))
        image.writeToParcel(out, flags)
        out.writeInt((if (notificationEnabled) 1 else 0))
        out.writeString(title)
        // Stored by name and restored with valueOf, which throws IllegalArgumentException for a
        // name that is not a StripType constant.
        out.writeString(type.name)
        // Nullable objects are written as 1 followed by the object, or as a single 0 when null.
        if (additionals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            additionals.writeToParcel(out, flags)
        }
        if (distribution == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            distribution.writeToParcel(out, flags)
        }
        out.writeString(playId)
        out.writeString(affiliation)
        // Lists are written as their size followed by each item.
        out.writeInt(this@VideoDetail.flags.size)
        for (flag in this@VideoDetail.flags) {
            flag.writeToParcel(out, flags)
        }
        out.writeString(trailerPlayId)
        out.writeInt(duration)
        // Nullable ints use the same presence int: episode 3 is written as 1 then 3, while null is
        // written as a lone 0.
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        out.writeString(webUrl)
        out.writeString(description)
        out.writeInt((if (adultOnly) 1 else 0))
        out.writeInt((if (notForKids) 1 else 0))
        out.writeInt(myRating)
        out.writeInt(celebrities.size)
        for (celebrity in celebrities) {
            celebrity.writeToParcel(out, flags)
        }
        out.writeInt(this@VideoDetail.persons.size)
        for (person in this@VideoDetail.persons) {
            person.writeToParcel(out, flags)
        }
        out.writeInt(bonuses.size)
        for (bonus in bonuses) {
            bonus.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0
}
