/*
 * Holds one product's playback settings, decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel writes a leading version number and
 * then every constructor property in a fixed order, and fromParcel reads them back in that same
 * order. Parcel carries no field names, so the two methods must be changed together: one misplaced
 * read shifts every later value. Nullable maps and enums use a -1 marker for null. CREATOR sends
 * the framework's reconstruction through fromParcel.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.HashUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import core.ParcelObjects
import core.ParcelPrimitives
import core.PlayerTime

/**
 * The false defaults apply only when the JSON key is absent. streamInfos is the only non-null
 * property without a default, so the generated adapter rejects JSON that lacks it.
 */
@JsonClass(generateAdapter = true)
class ProductPlayerData(
    @Json(name = "preview") val isPreview: Boolean = false,
    @Json(name = "overlayPositions") val overlayPositions: IntArray?,
    @Json(name = "hdRestricted") val isHdRestricted: Boolean = false,
    @Json(name = "adSection") val adSection: String?,
    @Json(name = "hdPossible") val isHdPossible: Boolean = false,
    /**
     * Mid-roll ad positions mapped to their URLs.
     */
    @Json(name = "midRollPosToUrls") val midRollPosToUrls: Map<String, Array<String>?>?,
    @Json(name = "adsEnabled") val adsEnabled: Boolean = false,
    @Json(name = "productCategory") val productCategory: ProductCategory?,
    @Json(name = "videoTimeFlags") val videoTimeFlags: Array<VideoTimeFlagData>?,
    @Json(name = "videobanner") val isVideoBanner: Boolean = false,
    @Json(name = "timeshiftSeconds") val timeshiftSeconds: Long?,
    @Json(name = "preRollUrls") val preRollUrls: Array<String>?,
    @Json(name = "preferredLanguages") val preferredLanguages: PreferredLanguage?,
    @Json(name = "nextPlayCountdown") val nextPlayCountdown: PlayerTime?,
    @Json(name = "videoProfileGroup") val videoProfileGroup: String?,
    @Json(name = "fullscreenUrl") val fullscreenUrl: String?,
    @Json(name = "overlayUrl") val overlayUrl: String?,
    @Json(name = "originalLanguage") val originalLanguage: EnumeratedString?,
    @Json(name = "streamInfos") val streamInfoArray: Array<StreamInfo>,
    @Json(name = "mirroringDisabled") val isMirroringDisabled: Boolean = false,
    @Json(name = "nextPlayAdvance") val nextPlayAdvance: PlayerTime?,
    @Json(name = "adKeywords") val adKeywords: Array<String>?,
    @Json(name = "subInfos") val subInfos: Array<SubtitleInfo>?,
    @Json(name = "videoStartPos") val videoStartPos: PlayerTime?,
    @Json(name = "clickLink") val clickLink: String?,
    @Json(name = "postRollUrls") val postRollUrls: Array<String>?,
    @Json(name = "position") val position: PlayerTime?,
    @Json(name = "thumbnailInfo") val thumbnailInfo: ThumbnailInfo?,
    @Json(name = "videoEndPos") val videoEndPos: PlayerTime?,
    @Json(name = "measuringData") val measuringData: MeasuringData?
) : Parcelable {

    /** The names the generated adapter writes them from. */
    val isAdsEnabled: Boolean get() = adsEnabled
    // Both getters return the matching constructor properties unchanged.
    val subInfoArray: Array<SubtitleInfo>? get() = subInfos

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The version lets fromParcel recognise older layouts. This method always writes 2, and
        // fromParcel skips measuring data only when it reads 1.
        dest.writeInt(2) // version
        ParcelPrimitives.writeBoolean(dest, isPreview)
        dest.writeIntArray(overlayPositions)
        ParcelPrimitives.writeBoolean(dest, isHdRestricted)
        dest.writeString(adSection)
        ParcelPrimitives.writeBoolean(dest, isHdPossible)
        // The map is written as -1 for null, or as an entry count followed by key and string-array
        // pairs. For example, two entries give 2, key1, array1, key2, array2, in the map's
        // iteration order.
        val midRollPosToUrlsEntries = midRollPosToUrls?.entries
        if (midRollPosToUrlsEntries == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(midRollPosToUrlsEntries.size)
            for (entry in midRollPosToUrlsEntries) {
                dest.writeString(entry.key)
                dest.writeStringArray(entry.value)
            }
        }
        ParcelPrimitives.writeBoolean(dest, adsEnabled)
        // The enum travels as its ordinal, with -1 for null, so the parcel layout depends on the
        // declaration order of ProductCategory. Reordering its constants changes what an ordinal
        // such as 2 decodes to.
        val productCategoryOrd = productCategory?.ordinal
        if (productCategoryOrd == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(productCategoryOrd)
        }
        // A null array is written so that readParcelableArray returns null. streamInfoArray is
        // non-null here, which keeps the non-null assertion in fromParcel satisfied for parcels
        // produced by this method.
        dest.writeParcelableArray(videoTimeFlags, flags)
        ParcelPrimitives.writeBoolean(dest, isVideoBanner)
        ParcelPrimitives.writeLong(dest, timeshiftSeconds)
        dest.writeStringArray(preRollUrls)
        dest.writeParcelable(preferredLanguages, flags)
        ParcelObjects.writeTime(dest, nextPlayCountdown)
        dest.writeString(videoProfileGroup)
        dest.writeString(fullscreenUrl)
        dest.writeString(overlayUrl)
        dest.writeParcelable(originalLanguage, flags)
        dest.writeParcelableArray(streamInfoArray, flags)
        ParcelPrimitives.writeBoolean(dest, isMirroringDisabled)
        ParcelObjects.writeTime(dest, nextPlayAdvance)
        dest.writeStringArray(adKeywords)
        dest.writeParcelableArray(subInfos, flags)
        dest.writeString(clickLink)
        dest.writeStringArray(postRollUrls)
        ParcelObjects.writeTime(dest, position)
        dest.writeParcelable(thumbnailInfo, flags)
        ParcelObjects.writeTime(dest, videoStartPos)
        ParcelObjects.writeTime(dest, videoEndPos)
        // This must remain the last value, because fromParcel reads it only after checking the
        // version.
        ParcelPrimitives.writeObject(dest, measuringData)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductPlayerData> = object : Parcelable.Creator<ProductPlayerData> {
            // All reconstruction goes through fromParcel, so the read order has a single
            // definition.
            override fun createFromParcel(source: Parcel): ProductPlayerData = fromParcel(source)

            // The framework fills this array itself, so its slots start as null.
            override fun newArray(size: Int): Array<ProductPlayerData?> = arrayOfNulls(size)
        }

        /**
         * The suppression covers the untyped readParcelable and readParcelableArray overloads,
         * which are used below API 33.
         */
        @Suppress("DEPRECATION")
        fun fromParcel(parcel: Parcel): ProductPlayerData {

            // The version must be read first so that the reads below line up with what
            // writeToParcel wrote.
            val version = parcel.readInt()

            val isPreview = HashUtils.readBoolean(parcel)
            val overlayPositions = parcel.createIntArray()
            val isHdRestricted = HashUtils.readBoolean(parcel)
            val adSection = parcel.readString()
            val isHdPossible = HashUtils.readBoolean(parcel)

            // This relies on ParcelObjects.readMap consuming the -1 or count-then-pairs layout
            // that writeToParcel produces for this map.
            val midRollPosToUrls = ParcelObjects.readMap<String, Array<String>?>(parcel)
            val adsEnabled = HashUtils.readBoolean(parcel)
            val productCategoryInt = parcel.readInt()
            // Any negative value is read as null, matching the -1 written for a missing category.
            // An ordinal beyond the current enum's size throws here.
            val productCategory = if (productCategoryInt < 0) {
                null
            } else {
                ProductCategory.values()[productCategoryInt]
            }
            // On API 33 and above, the typed overload checks element classes. Below API 33, the
            // untyped array is cast element by element, and a wrong element type throws
            // ClassCastException.
            val videoTimeFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelableArray(VideoTimeFlagData::class.java.classLoader, VideoTimeFlagData::class.java)
            } else {
                parcel.readParcelableArray(VideoTimeFlagData::class.java.classLoader)?.map { it as VideoTimeFlagData }?.toTypedArray()
            }
            val isVideoBanner = HashUtils.readBoolean(parcel)
            val timeshiftSeconds = ParcelPrimitives.readLong(parcel)
            val preRollUrls = parcel.createStringArray()
            // This uses the same API-level split as the arrays: the typed overload from TIRAMISU
            // onward, and the deprecated class-loader-only read before it.
            val preferredLanguages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(PreferredLanguage::class.java.classLoader, PreferredLanguage::class.java)
            } else {
                parcel.readParcelable<PreferredLanguage>(PreferredLanguage::class.java.classLoader)
            }
            val nextPlayCountdown = ParcelObjects.readTime(parcel)
            val videoProfileGroup = parcel.readString()
            val fullscreenUrl = parcel.readString()
            val overlayUrl = parcel.readString()
            val originalLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
            } else {
                parcel.readParcelable<EnumeratedString>(EnumeratedString::class.java.classLoader)
            }
            val streamInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelableArray(StreamInfo::class.java.classLoader, StreamInfo::class.java)
            } else {
                parcel.readParcelableArray(StreamInfo::class.java.classLoader)?.map { it as StreamInfo }?.toTypedArray()
            }
            val isMirroringDisabled = HashUtils.readBoolean(parcel)
            val nextPlayAdvance = ParcelObjects.readTime(parcel)
            val adKeywords = parcel.createStringArray()
            val subInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelableArray(SubtitleInfo::class.java.classLoader, SubtitleInfo::class.java)
            } else {
                parcel.readParcelableArray(SubtitleInfo::class.java.classLoader)?.map { it as SubtitleInfo }?.toTypedArray()
            }
            val clickLink = parcel.readString()
            val postRollUrls = parcel.createStringArray()
            val position = ParcelObjects.readTime(parcel)
            val thumbnailInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(ThumbnailInfo::class.java.classLoader, ThumbnailInfo::class.java)
            } else {
                parcel.readParcelable<ThumbnailInfo>(ThumbnailInfo::class.java.classLoader)
            }
            // The start position is read after thumbnailInfo and before the end position,
            // following the write order rather than the constructor order.
            val videoStartPos = ParcelObjects.readTime(parcel)
            val videoEndPos = ParcelObjects.readTime(parcel)
            // Version 1 parcels carry no measuring data
            val measuringData = when {
                version == 1 -> null
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> parcel.readParcelable(MeasuringData::class.java.classLoader, MeasuringData::class.java)
                else -> parcel.readParcelable<MeasuringData>(MeasuringData::class.java.classLoader)
            }

            // The arguments follow the constructor's parameter order, which differs from the read
            // order for videoStartPos. The streamInfos assertion throws if the parcel held a null
            // stream array.
            return ProductPlayerData(isPreview, overlayPositions, isHdRestricted, adSection, isHdPossible, midRollPosToUrls, adsEnabled, productCategory, videoTimeFlags, isVideoBanner, timeshiftSeconds, preRollUrls, preferredLanguages, nextPlayCountdown, videoProfileGroup, fullscreenUrl, overlayUrl, originalLanguage, streamInfos!!, isMirroringDisabled, nextPlayAdvance, adKeywords, subInfos, videoStartPos, clickLink, postRollUrls, position, thumbnailInfo, videoEndPos, measuringData)
        }
    }
}
