/*
 * Describes one strip on a screen: its title, colours, layout code and up to four optional data
 * sources. It also converts the strip to and from an Android Parcel. writeToParcel and
 * StripCreator.createFromParcel work as a pair: each writes or reads every field in the same
 * order, and each nullable nested object sits behind a 0 or 1 presence flag. The item source
 * defaults from the technical data source, but a strip rebuilt from a parcel takes the written
 * value instead.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.DataSourceType
import app.core.EnumHelper
import app.core.ItemSourceHelper
import app.core.StripLayoutNames as MediaHelpers

/**
 * equals, copy and componentN come from the data class, while hashCode and toString are overridden
 * below. affiliation and staticItem are var and both feed hashCode, so changing one while the
 * strip is in a hash set, or is a map key, leaves it filed under its old hash.
 */
data class Strip(
    val id: String,
    val slug: String?,
    val title: String,
    val target: String?,
    val layoutType: Int,
    val perex: String?,
    val topLineColorStart: String?,
    val topLineColorEnd: String?,
    val backgroundColorStart: String?,
    val backgroundColorEnd: String?,
    val bottomLineColorStart: String?,
    val bottomLineColorEnd: String?,
    var affiliation: String?,
    val apiDataSource: DataSource.ApiDataSource? = null,
    val recombeeDataSource: DataSource.RecombeeDataSource? = null,
    val editorialDataSource: DataSource.EditorialDataSource? = null,
    val technicalDataSource: DataSource.TechnicalDataSource? = null,
    val infoMessage: String?,
    // 2 when the technical source is a download, otherwise 1
    val itemSource: Int = if (technicalDataSource?.type == DataSourceType.DOWNLOAD) 2 else 1,
    val isHideWhenEmpty: Boolean = false,
    var staticItem: StaticStripItem? = null
) : Parcelable {

    /** A strip without an info message, as the search screen builds its placeholder strips. */
    constructor(
        id: String, slug: String?, title: String, target: String?, layoutType: Int, perex: String?,
        topLineColorStart: String?, topLineColorEnd: String?, backgroundColorStart: String?, backgroundColorEnd: String?,
        bottomLineColorStart: String?, bottomLineColorEnd: String?, affiliation: String?,
        apiDataSource: DataSource.ApiDataSource?, recombeeDataSource: DataSource.RecombeeDataSource?,
        editorialDataSource: DataSource.EditorialDataSource?, technicalDataSource: DataSource.TechnicalDataSource?,
        isHideWhenEmpty: Boolean
    ) : this(
        id, slug, title, target, layoutType, perex, topLineColorStart, topLineColorEnd, backgroundColorStart,
        backgroundColorEnd, bottomLineColorStart, bottomLineColorEnd, affiliation, apiDataSource, recombeeDataSource,
        editorialDataSource, technicalDataSource, null, isHideWhenEmpty = isHideWhenEmpty
    )

    /** [isHideWhenEmpty] under the name the strip binders read. */
    val hideWhenEmpty: Boolean
        get() = isHideWhenEmpty

    /** The strip's id under the name its screens read. */
    val stripId: String get() = id

    /**
     * Each constant carries its string form in beValue.
     */
    enum class StripStyle(val beValue: String?) {
        GENRE_STRIP("genreStrip"),
        CHANNEL_STRIP("channelStrip"),
        LANDSCAPE_STRIP("landscapeStrip"),
        HERO_STRIP("heroStrip"),
        DEFAULT_STRIP("defaultStrip"),
        PORTRAIT_STRIP("portraitStrip"),
        BANNER_STRIP("bannerStrip"),
        LIVE_BROADCAST_STRIP("liveBroadcastStrip")
    }

    /**
     * Folds every constructor property into the hash by multiplying by 31 at each step, with null
     * counting as 0 and isHideWhenEmpty as 1 or 0. The int codes layoutType and itemSource go
     * through EnumHelper.hashCodeOf. For example, with id hashing to h and slug null, the second
     * step gives 31 * h + 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + EnumHelper.hashCodeOf(layoutType)
        result = 31 * result + (perex?.hashCode() ?: 0)
        result = 31 * result + (topLineColorStart?.hashCode() ?: 0)
        result = 31 * result + (topLineColorEnd?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorStart?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorEnd?.hashCode() ?: 0)
        result = 31 * result + (bottomLineColorStart?.hashCode() ?: 0)
        result = 31 * result + (bottomLineColorEnd?.hashCode() ?: 0)
        result = 31 * result + (affiliation?.hashCode() ?: 0)
        result = 31 * result + (apiDataSource?.hashCode() ?: 0)
        result = 31 * result + (recombeeDataSource?.hashCode() ?: 0)
        result = 31 * result + (editorialDataSource?.hashCode() ?: 0)
        result = 31 * result + (technicalDataSource?.hashCode() ?: 0)
        result = 31 * result + (infoMessage?.hashCode() ?: 0)
        result = 31 * result + EnumHelper.hashCodeOf(itemSource)
        result = 31 * result + (if (isHideWhenEmpty) 1 else 0)
        result = 31 * result + (staticItem?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows layoutType and itemSource through their name lookups rather than as raw ints.
     */
    override fun toString(): String {
        return "Strip(id=$id, slug=$slug, title=$title, target=$target" +
            ", layoutType=${MediaHelpers.getStripLayoutName(layoutType)}, perex=$perex" +
            ", topLineColorStart=$topLineColorStart, topLineColorEnd=$topLineColorEnd" +
            ", backgroundColorStart=$backgroundColorStart, backgroundColorEnd=$backgroundColorEnd" +
            ", bottomLineColorStart=$bottomLineColorStart, bottomLineColorEnd=$bottomLineColorEnd" +
            ", affiliation=$affiliation, apiDataSource=$apiDataSource, recombeeDataSource=$recombeeDataSource" +
            ", editorialDataSource=$editorialDataSource, technicalDataSource=$technicalDataSource" +
            ", infoMessage=$infoMessage, itemSource=${ItemSourceHelper.getItemSourceName(itemSource)}" +
            ", isHideWhenEmpty=$isHideWhenEmpty, staticItem=$staticItem)"
    }

    /**
     * 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract with createFromParcel. A field added, removed or moved here
     * must change there too, or every later read takes the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(title)
        out.writeString(target)
        // layoutType is written as a string from getStripLayoutNameStrict and read back through
        // getStripLayoutValue, so these two lookups must map each other.
        out.writeString(MediaHelpers.getStripLayoutNameStrict(layoutType))
        out.writeString(perex)
        out.writeString(topLineColorStart)
        out.writeString(topLineColorEnd)
        out.writeString(backgroundColorStart)
        out.writeString(backgroundColorEnd)
        out.writeString(bottomLineColorStart)
        out.writeString(bottomLineColorEnd)
        out.writeString(affiliation)
        // A flag of 1 precedes a present data source and 0 marks null. The reader checks the flag
        // before calling the matching CREATOR.
        if (apiDataSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            apiDataSource.writeToParcel(out, flags)
        }
        if (recombeeDataSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recombeeDataSource.writeToParcel(out, flags)
        }
        if (editorialDataSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            editorialDataSource.writeToParcel(out, flags)
        }
        if (technicalDataSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            technicalDataSource.writeToParcel(out, flags)
        }
        out.writeString(infoMessage)
        // itemSource is written through getItemSourceValue and parsed back with parseItemSource,
        // so the read strip keeps this value instead of recomputing the default.
        out.writeString(ItemSourceHelper.getItemSourceValue(itemSource))
        // Written as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (isHideWhenEmpty) 1 else 0)
        if (staticItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // staticItem is a var, so Kotlin cannot smart-cast it after the null check, and the !!
            // is required.
            staticItem!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Strip> = StripCreator()
    }

    class StripCreator : Parcelable.Creator<Strip> {
        override fun createFromParcel(parcel: Parcel): Strip {
            // Kotlin evaluates constructor arguments left to right, so each read takes the parcel
            // in writeToParcel's order. The !! on id and title holds because both properties are
            // non-null and so are never written as null.
            return Strip(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                MediaHelpers.getStripLayoutValue(parcel.readString()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only after a non-zero flag, so a nested source is read only when one
                    // was written.
                    DataSource.ApiDataSource.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DataSource.RecombeeDataSource.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DataSource.EditorialDataSource.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DataSource.TechnicalDataSource.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                ItemSourceHelper.parseItemSource(parcel.readString()),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StaticStripItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Strip?> {
            return arrayOfNulls(size)
        }
    }
}
