/*
 * Holds the data a show's detail screen uses and passes it between Android components as a
 * Parcelable. The properties IContentDetail requires are answered from the constructor fields, and
 * shareBundle and subtitle are handed to IContentDetail.IContentDetailUtils. writeToParcel and
 * ShowDetailCreator.createFromParcel work as a pair. The writer emits fields in a fixed order,
 * with int presence markers and size prefixes, and the reader consumes them in exactly that order.
 * Any field that is added, removed or moved must therefore change in both places at once.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShowDetail(
    override val id: String,
    val drupalId: Int,
    val inMyList: Boolean,
    override val image: Image,
    val notificationEnabled: Boolean,
    override val title: String,
    override val type: StripType,
    override val additionals: Additionals?,
    override val distribution: Distribution?,
    val playId: String?,
    val affiliation: String?,
    val flags: List<Flag>,
    val trailerPlayId: String?,
    val webUrl: String,
    val myRating: Int,
    val year: Int,
    val durationFrom: Int?,
    val durationTo: Int?,
    val broadcast: String,
    val description: String,
    val seasons: List<Season>,
    val genres: List<String>,
    val personStrip: List<StripItem>,
    val countries: List<String>,
    val persons: List<Person>,
    val bonuses: List<StripItem>,
    val bonusesCount: Int,
    val adultOnly: Boolean,
    val notForKids: Boolean,
    val continueWatching: String?,
) : IContentDetail, Parcelable {

    /** The show's brand in the player analytics: its title (as IContentDetailUtils.getShowTitle has it). */
    val brand: String get() = title


    /**
     * Rebuilt on every access by passing this instance to the shared utility; nothing is cached.
     */
    override val shareBundle: ShareBundle
        get() = IContentDetail.IContentDetailUtils.buildShareBundle(this)

    /**
     * Computed from this object by the shared utility on each read, so it follows whatever that
     * helper derives from the show.
     */
    override val subtitle: String?
        get() = IContentDetail.IContentDetailUtils.getShowTitle(this)

    /**
     * Reuses the content id, so two details with the same id share a slug.
     */
    override val slug: String
        get() = id

    override val isPremium: Boolean
        get() = notificationEnabled

    override val shareUrl: String?
        get() = affiliation

    override val synopsis: String?
        get() = playId

    override val duration: Int
        get() = drupalId

    override val isLive: Boolean
        get() = inMyList

    /**
     * Always null, because a show as a whole carries no episode number.
     */
    override val episodeNumber: Int?
        get() = null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDetail> = ShowDetailCreator()
    }




    /**
     * Writes fields in exactly the order createFromParcel reads them, and any mismatch shifts
     * every later read. Booleans go out as 1 or 0. Nullable nested objects and Int? values are
     * preceded by a 0/1 presence int, so durationFrom = 45 writes 1 then 45, while null writes
     * only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(drupalId)
        dest.writeInt(if (inMyList) 1 else 0)
        image.writeToParcel(dest, flags)
        dest.writeInt(if (notificationEnabled) 1 else 0)
        dest.writeString(title)
        // The enum travels by constant name and is read back with valueOf, so renaming a StripType
        // constant makes parcels written before the rename fail with IllegalArgumentException.
        dest.writeString(type.name)
        if (additionals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionals!!.writeToParcel(dest, flags)
        }
        if (distribution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            distribution!!.writeToParcel(dest, flags)
        }
        dest.writeString(playId)
        dest.writeString(affiliation)
        // this.flags is needed because the parameter named flags shadows the list property. The
        // count goes first so the reader knows how many Flag entries follow.
        dest.writeInt(this.flags.size)
        for (item in this.flags) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(trailerPlayId)
        dest.writeString(webUrl)
        dest.writeInt(myRating)
        dest.writeInt(year)
        if (durationFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationFrom)
        }
        if (durationTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationTo)
        }
        dest.writeString(broadcast)
        dest.writeString(description)
        dest.writeInt(seasons.size)
        for (item in seasons) {
            item.writeToParcel(dest, flags)
        }
        // String lists use the Parcel's own list encoding, which carries its own length, unlike
        // the object lists that are size-prefixed by hand.
        dest.writeStringList(genres)
        dest.writeInt(personStrip.size)
        for (item in personStrip) {
            item.writeToParcel(dest, flags)
        }
        dest.writeStringList(countries)
        dest.writeInt(persons.size)
        for (item in persons) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(bonuses.size)
        for (item in bonuses) {
            item.writeToParcel(dest, flags)
        }
        // Written as its own value, independent of bonuses.size.
        dest.writeInt(bonusesCount)
        dest.writeInt(if (adultOnly) 1 else 0)
        dest.writeInt(if (notForKids) 1 else 0)
        dest.writeString(continueWatching)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ShowDetailCreator : Parcelable.Creator<ShowDetail> {
        override fun createFromParcel(parcel: Parcel): ShowDetail {
            // readString gives null for a string written as null; !! turns that into a
            // NullPointerException for fields declared non-null.
            val contentId: String = parcel.readString()!!
            val drupalId: Int = parcel.readInt()
            val inMyList: Boolean = parcel.readInt() != 0
            val image: Image = Image.CREATOR.createFromParcel(parcel)
            val notificationEnabled: Boolean = parcel.readInt() != 0
            val title: String = parcel.readString()!!
            val type: StripType = StripType.valueOf(parcel.readString()!!)
            // The presence int is read first. On 0 nothing more belongs to this field; otherwise
            // the nested object follows.
            val additionals: Additionals? = if (parcel.readInt() == 0) null else Additionals.CREATOR.createFromParcel(parcel)
            val distribution: Distribution? = if (parcel.readInt() == 0) null else Distribution.CREATOR.createFromParcel(parcel)
            val playId: String? = parcel.readString()
            val affiliation: String? = parcel.readString()
            val flagsSize = parcel.readInt()
            // Capacity is set to the written count and repeat reads exactly that many items, so a
            // count of 0 yields an empty list.
            val flags = ArrayList<Flag>(flagsSize)
            repeat(flagsSize) {
                flags.add(Flag.CREATOR.createFromParcel(parcel))
            }
            val trailerPlayId: String? = parcel.readString()
            val webUrl: String = parcel.readString()!!
            val myRating: Int = parcel.readInt()
            val year: Int = parcel.readInt()
            val durationFrom: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val durationTo: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val broadcast: String = parcel.readString()!!
            val description: String = parcel.readString()!!
            val seasonsSize = parcel.readInt()
            val seasons = ArrayList<Season>(seasonsSize)
            repeat(seasonsSize) {
                seasons.add(Season.CREATOR.createFromParcel(parcel))
            }
            // Pairs with writeStringList in writeToParcel; !! relies on the list having been
            // written non-null, which the non-null genres property ensures.
            val genres = parcel.createStringArrayList()!!
            val personStripSize = parcel.readInt()
            val personStrip = ArrayList<StripItem>(personStripSize)
            repeat(personStripSize) {
                personStrip.add(StripItem.CREATOR.createFromParcel(parcel))
            }
            val countries = parcel.createStringArrayList()!!
            val personsSize = parcel.readInt()
            val persons = ArrayList<Person>(personsSize)
            repeat(personsSize) {
                persons.add(Person.CREATOR.createFromParcel(parcel))
            }
            val bonusesSize = parcel.readInt()
            val bonuses = ArrayList<StripItem>(bonusesSize)
            repeat(bonusesSize) {
                bonuses.add(StripItem.CREATOR.createFromParcel(parcel))
            }
            val bonusesCount: Int = parcel.readInt()
            val adultOnly: Boolean = parcel.readInt() != 0
            val notForKids: Boolean = parcel.readInt() != 0
            val continueWatching: String? = parcel.readString()
            // Arguments are positional and must stay in constructor order; the local contentId
            // fills the id parameter.
            return ShowDetail(
                contentId,
                drupalId,
                inMyList,
                image,
                notificationEnabled,
                title,
                type,
                additionals,
                distribution,
                playId,
                affiliation,
                flags,
                trailerPlayId,
                webUrl,
                myRating,
                year,
                durationFrom,
                durationTo,
                broadcast,
                description,
                seasons,
                genres,
                personStrip,
                countries,
                persons,
                bonuses,
                bonusesCount,
                adultOnly,
                notForKids,
                continueWatching
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ShowDetail?> {
            return arrayOfNulls(size)
        }
    }
}
