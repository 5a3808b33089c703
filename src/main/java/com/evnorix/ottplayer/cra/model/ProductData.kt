/*
 * Carries the metadata of one playable product: category, credits, playback positions, ad
 * settings, thumbnails and per-user data, on top of the fields handled by ProductInfo. Moshi
 * builds it from JSON through a generated adapter, and absent boolean keys take the constructor
 * defaults. For Parcel transport, writeToParcel lets ProductInfo write its fields first, then
 * writes a version int and this class's fields. readFromParcel replays the same sequence, so the
 * two methods must change together.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelFlags
import app.core.ParcelTimeOffsets
import app.core.ParcelValues
import app.core.TimeOffset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Parameters without val are not stored here; they are passed straight to the ProductInfo
 * constructor, which owns them.
 */
@JsonClass(generateAdapter = true)
class ProductData(
  @Json(name = "productCategory")
  val productCategory: ProductCategory?,
  @Json(name = "channels")
  val channels: Array<EnumeratedString>?,
  @Json(name = "manualPublication")
  val manualPublication: Boolean = false,
  @Json(name = "synopsis")
  val synopsis: String?,
  @Json(name = "videoProfileGroup")
  val videoProfileGroup: String?,
  @Json(name = "videoStartPos")
  val videoStartPos: TimeOffset?,
  @Json(name = "videoEndPos")
  val videoEndPos: TimeOffset?,
  @Json(name = "creditsDuration")
  val creditsDuration: TimeOffset?,
  @Json(name = "themes")
  val themes: Array<EnumeratedString>?,
  @Json(name = "directors")
  val directors: Array<EnumeratedString>?,
  @Json(name = "actors")
  val actors: Array<EnumeratedString>?,
  @Json(name = "persons")
  val persons: Array<EnumeratedString>?,
  @Json(name = "awards")
  val awards: Array<String>?,
  @Json(name = "imdbCode")
  val imdbCode: String?,
  @Json(name = "searchBoost")
  val searchBoost: Long?,
  @Json(name = "videoTimeFlags")
  val videoTimeFlags: Array<VideoTimeFlagData>?,
  @Json(name = "videoEmbedding")
  val videoEmbedding: Boolean = false,
  @Json(name = "clickLink")
  val clickLink: String?,
  @Json(name = "localUrl")
  val localUrl: String?,
  @Json(name = "canonicalUrl")
  val canonicalUrl: String?,
  @Json(name = "adsEnabled")
  val adsEnabled: Boolean = true,
  @Json(name = "adSection")
  val adSection: String?,
  @Json(name = "adKeywords")
  val adKeywords: Array<String>?,
  @Json(name = "thumbnailInfo")
  val thumbnailInfo: Array<ThumbnailInfo>?,
  @Json(name = "seasonTitle")
  val seasonTitle: String?,
  @Json(name = "userData")
  val userData: ProductUserData?,
  @Json(name = "localTitle")
  localTitle: String?,
  @Json(name = "originalTitle")
  originalTitle: String?,
  @Json(name = "episodeTitle")
  episodeTitle: String?,
  @Json(name = "annotation")
  annotation: String?,
  @Json(name = "totalDuration")
  totalDuration: TimeOffset?,
  @Json(name = "aspectRatio")
  aspectRatio: String?,
  @Json(name = "seriesTitle")
  seriesTitle: String?,
  @Json(name = "streamStart")
  streamStart: Date?,
  @Json(name = "streamEnd")
  streamEnd: Date?,
  @Json(name = "broadcastDate")
  broadcastDate: Date?,
  @Json(name = "id")
  id: String,
  @Json(name = "externalId")
  externalId: String?
) : ProductInfo (
    localTitle, originalTitle, episodeTitle, annotation, totalDuration, aspectRatio, seriesTitle,
    streamStart, streamEnd, broadcastDate, id, externalId
) {
  /** The product's category under the name the Nielsen collector reads. */
  val category: ProductCategory? get() = productCategory

  // Returns 0, the value used when a parcelable reports no special objects such as file
  // descriptors.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The base class writes first, so its data sits at the front of the parcel. readFromParcel
    // depends on this by calling ProductInfo.CREATOR before reading anything else.
    super.writeToParcel(dest, flags)

    // parcel format version
    dest.writeInt(2)
    // A null category is encoded as -1 because ordinals start at 0. For example, EPISODE is
    // written as 1 and read back through values()[1].
    dest.writeInt(if (productCategory == null) -1 else productCategory!!.ordinal)
    // writeParcelableArray records a null array as such, and it writes each element with its class
    // name, which is why the reader supplies a class loader.
    dest.writeParcelableArray(channels, flags)
    ParcelValues.writeFlag(dest, manualPublication)
    dest.writeString(synopsis)
    dest.writeString(videoProfileGroup)
    ParcelTimeOffsets.writeTimeOffset(dest, videoStartPos)
    ParcelTimeOffsets.writeTimeOffset(dest, videoEndPos)
    ParcelTimeOffsets.writeTimeOffset(dest, creditsDuration)
    dest.writeParcelableArray(themes, flags)
    dest.writeParcelableArray(directors, flags)
    dest.writeParcelableArray(actors, flags)
    dest.writeParcelableArray(persons, flags)
    dest.writeStringArray(awards)
    dest.writeString(imdbCode)
    // searchBoost is nullable, so it goes through an optional-long helper rather than a plain
    // writeLong.
    ParcelValues.writeOptionalLong(dest, searchBoost)
    dest.writeParcelableArray(videoTimeFlags, flags)
    ParcelValues.writeFlag(dest, videoEmbedding)
    dest.writeString(clickLink)
    dest.writeString(localUrl)
    dest.writeString(canonicalUrl)
    ParcelValues.writeFlag(dest, adsEnabled)
    dest.writeString(adSection)
    dest.writeStringArray(adKeywords)
    dest.writeParcelableArray(thumbnailInfo, flags)
    // seasonTitle is written in every parcel of this version; the reader skips it only when the
    // stored version is 1.
    dest.writeString(seasonTitle)
    ParcelValues.writeParcelable(dest, userData)
  }

  companion object CREATOR : Parcelable.Creator<ProductData> {
    override fun createFromParcel(parcel: Parcel): ProductData {
      return readFromParcel(parcel)
    }

    /**
     * Required by Parcelable.Creator to create typed arrays; every entry starts as null.
     */
    override fun newArray(size: Int): Array<ProductData?> {
      return arrayOfNulls(size)
    }

    /**
     * Public, so callers other than createFromParcel can rebuild a ProductData from a parcel
     * positioned at the start of its ProductInfo data.
     */
    fun readFromParcel(parcel: Parcel): ProductData {
      val base = ProductInfo.CREATOR.createFromParcel(parcel)
      // Holds the format version int written by writeToParcel, currently 2. It is consulted only
      // for the seasonTitle check further down.
      val position = parcel.readInt()
      var category: ProductCategory? = null
      val ordinal = parcel.readInt()
      // -1 marks a null category. An ordinal at or above the number of ProductCategory values
      // throws, so a parcel written with more categories than this build knows fails here.
      if (ordinal >= 0) {
        category = ProductCategory.values()[ordinal]
      }
      // API 33 added the typed readParcelableArray overload. Earlier versions return Parcelable[],
      // and each element is cast, which throws ClassCastException if the parcel holds another
      // type. A null array stays null on both paths.
      val channels = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
          else
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader)?.map { it as EnumeratedString }?.toTypedArray()
          )
      // Fields are read in exactly the order writeToParcel wrote them. Reading one out of order
      // shifts every later value.
      val manualPublication = ParcelFlags.readBooleanFlag(parcel)
      val synopsis = parcel.readString()
      val videoProfileGroup = parcel.readString()
      val videoStartPos = ParcelTimeOffsets.readTimeOffset(parcel)
      val videoEndPos = ParcelTimeOffsets.readTimeOffset(parcel)
      val creditsDuration = ParcelTimeOffsets.readTimeOffset(parcel)
      val themes = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
          else
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader)?.map { it as EnumeratedString }?.toTypedArray()
          )
      val directors = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
          else
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader)?.map { it as EnumeratedString }?.toTypedArray()
          )
      val actors = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
          else
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader)?.map { it as EnumeratedString }?.toTypedArray()
          )
      val persons = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
          else
          parcel.readParcelableArray(EnumeratedString::class.java.classLoader)?.map { it as EnumeratedString }?.toTypedArray()
          )
      // createStringArray mirrors writeStringArray and yields null when a null array was written.
      val awards = parcel.createStringArray()
      val imdbCode = parcel.readString()
      val searchBoost = ParcelValues.readOptionalLong(parcel)
      val videoTimeFlags = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(VideoTimeFlagData::class.java.classLoader, VideoTimeFlagData::class.java)
          else
          parcel.readParcelableArray(VideoTimeFlagData::class.java.classLoader)?.map { it as VideoTimeFlagData }?.toTypedArray()
          )
      val videoEmbedding = ParcelFlags.readBooleanFlag(parcel)
      val clickLink = parcel.readString()
      val localUrl = parcel.readString()
      val canonicalUrl = parcel.readString()
      val adsEnabled = ParcelFlags.readBooleanFlag(parcel)
      val adSection = parcel.readString()
      val adKeywords = parcel.createStringArray()
      val thumbnailInfo = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelableArray(ThumbnailInfo::class.java.classLoader, ThumbnailInfo::class.java)
          else
          parcel.readParcelableArray(ThumbnailInfo::class.java.classLoader)?.map { it as ThumbnailInfo }?.toTypedArray()
          )
      // format version 1 carries no season title
      val seasonTitle = if (position == 1) null else parcel.readString()
      // userData is read last, matching the last write in writeToParcel. Any field added later has
      // to go after it on both sides, and version-1 parcels still lack seasonTitle before it.
      val userData = (
          if (Build.VERSION.SDK_INT >= 33)
          parcel.readParcelable(ProductUserData::class.java.classLoader, ProductUserData::class.java)
          else
          parcel.readParcelable<ProductUserData>(ProductUserData::class.java.classLoader)
      )

      // Title, timing and id values come from the ProductInfo instance read first, so the result
      // merges both parcel sections into one object, and base itself is discarded.
      return ProductData(
          productCategory = category,
          channels = channels,
          manualPublication = manualPublication,
          synopsis = synopsis,
          videoProfileGroup = videoProfileGroup,
          videoStartPos = videoStartPos,
          videoEndPos = videoEndPos,
          creditsDuration = creditsDuration,
          themes = themes,
          directors = directors,
          actors = actors,
          persons = persons,
          awards = awards,
          imdbCode = imdbCode,
          searchBoost = searchBoost,
          videoTimeFlags = videoTimeFlags,
          videoEmbedding = videoEmbedding,
          clickLink = clickLink,
          localUrl = localUrl,
          canonicalUrl = canonicalUrl,
          adsEnabled = adsEnabled,
          adSection = adSection,
          adKeywords = adKeywords,
          thumbnailInfo = thumbnailInfo,
          seasonTitle = seasonTitle,
          userData = userData,
          localTitle = base.localTitle,
          originalTitle = base.originalTitle,
          episodeTitle = base.episodeTitle,
          annotation = base.annotation,
          totalDuration = base.totalDuration,
          aspectRatio = base.aspectRatio,
          seriesTitle = base.seriesTitle,
          streamStart = base.streamStart,
          streamEnd = base.streamEnd,
          broadcastDate = base.broadcastDate,
          id = base.id,
          externalId = base.externalId
      )
    }
  }
}
