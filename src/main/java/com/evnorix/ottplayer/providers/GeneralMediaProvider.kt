/*
 * GeneralMediaProvider describes one playable item (a stream URL, its category, an optional
 * thumbnail stream and optional Widevine DRM data) and can be sent through a Parcel. The
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. The cover bitmap is not put in the parcel: writeToParcel stores it in BitmapCache2
 * under "cover_" plus coverId, and the constructor fetches it back by the same key.
 * createLoadResult turns the stored fields into stream sources plus DRM data. MediaInfo is built
 * lazily from the attached fragment by ensureMediaInfo, or made up on the fly by getMediaInfo.
 */
package com.evnorix.ottplayer.providers

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.BitmapCache
import app.core.BitmapCache2
import app.core.MediaFilter
import app.core.StreamSource
import app.core.VideoCategory
import app.core.readBool
import app.core.writeBool
import app.core.writeOptional
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

class GeneralMediaProvider(
    parcel: Parcel
) : MediaProvider, Parcelable {

    /**
     * Set by attach and cleared by detach; ensureMediaInfo only builds media info while this is
     * non-null.
     */
    private var fragment: OttPlayerFragment? = null

    val name            : String
    val sourceUrl       : String
    val type            : VideoCategory
    val extraInfo       : String?
    val hasAudio        : Boolean
    val hasVideo        : Boolean
    val offline         : Boolean
    /**
     * May arrive null from the parcel; ensureMediaInfo fills it once a fragment is attached, and
     * after that it is written back out in writeToParcel.
     */
    private var mediaInfo: MediaInfo? = null
    val drmInfo         : DrmInfo?
    val coverId         : String
    val thumbnailUrl    : String?

    override var coverBitmap: Bitmap? = null

    init {
        // The version int must still be consumed so that every later read lines up with what
        // writeToParcel wrote.
        val objectVersion = parcel.readInt()
        name = parcel.readString()!!
        sourceUrl = parcel.readString()!!

        // A negative ordinal becomes null, and the `!!` then throws NullPointerException; an
        // ordinal past the enum's size throws ArrayIndexOutOfBoundsException instead.
        type = parcel.readInt().takeIf { it >= 0 }
            ?.let { VideoCategory.values()[it] }!!

        extraInfo = parcel.readString()

        hasAudio = parcel.readBool()
        hasVideo = parcel.readBool()

        offline = parcel.readBool()

        // On API 33 and later the typed readParcelable overload is used; older releases only have
        // the untyped one.
        mediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(MediaInfo::class.java.classLoader, MediaInfo::class.java)
        } else {
            parcel.readParcelable(MediaInfo::class.java.classLoader)
        }

        drmInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(DrmInfo::class.java.classLoader, DrmInfo::class.java)
        } else {
            parcel.readParcelable(DrmInfo::class.java.classLoader)
        }

        coverId = parcel.readString()!!
        thumbnailUrl = parcel.readString()

        // This pairs with the putBitmap in writeToParcel; if nothing was cached under
        // "cover_<coverId>", coverBitmap simply stays null.
        coverBitmap = BitmapCache2.getBitmap("cover_$coverId")
    }

    /**
     * This field is not parcelled, so every restored instance starts out retained.
     */
    override var retained: Boolean = true

    override fun getBitmapCache(): BitmapCache? = null

    /**
     * No position is ever reported as available, yet resolvePosition hands any position back
     * unchanged, e.g. 5000 resolves to 5000.
     */
    override fun isPositionAvailable(position: Long): Boolean = false
    override fun resolvePosition(position: Long): Long? = position

    override fun isExpired(date: Date): Boolean = false

    override fun setPlayingState(isPlaying: Boolean) {}

    override fun isLive(): Boolean = false
    override fun getNextPlayController(): NextPlayController? = null

    /**
     * The result holds the main stream first, then the thumbnail stream if thumbnailUrl is set, so
     * the list has one or two entries. DRM data is attached only when drmInfo is present, and then
     * always with the Widevine scheme.
     */
    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        val drmData = drmInfo?.let { drmInfo ->
            MediaProvider.DrmData(
                MediaProvider.DrmData.Scheme.WIDEVINE,
                drmInfo.licenseUrl,
                drmInfo.token
            )
        }
        val sources = ArrayList<StreamSource.GeneralSource>(2)
        sources.add(StreamSource.GeneralSource(sourceUrl, type))
        thumbnailUrl?.let { sources.add(StreamSource.GeneralSource(it, type, null, false, true)) }
        return MediaProvider.MediaLoadResult.LoadResultImpl(sources, drmData, extraInfo)
    }

    /**
     * Because this delegates to createLoadResult, each call builds a fresh result and nothing is
     * cached.
     */
    override fun prepareLoadResult(context: Context): MediaProvider.MediaLoadResult = createLoadResult(context)

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
    }

    override fun detach() {
        this.fragment = null
    }

    override fun matchesFilter(filter: MediaFilter) = false

    /**
     * Equality ignores coverId, mediaInfo and coverBitmap. hashCode combines exactly the same
     * fields as this method, so equal providers always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralMediaProvider) return false
        if (name != other.name) return false
        if (sourceUrl != other.sourceUrl) return false
        if (type != other.type) return false
        if (extraInfo != other.extraInfo) return false
        if (hasAudio != other.hasAudio) return false
        if (hasVideo != other.hasVideo) return false
        if (offline != other.offline) return false
        if (drmInfo != other.drmInfo) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sourceUrl.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + hasAudio.hashCode()
        result = 31 * result + hasVideo.hashCode()
        result = 31 * result + offline.hashCode()
        result = 31 * result + (drmInfo?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        return result
    }

    override fun ensureMediaInfo() {
        fragment?.let { fragment ->
            if (mediaInfo == null) {
                mediaInfo = MediaInfo(
                    id = abs(sourceUrl.hashCode()).toString(),
                    originalTitle = name,
                    localTitle = name,
                    totalDuration = fragment.contentDuration,
                    isLiveStream = fragment.isTimeShifted(),
                )
            }
        }
    }

    override fun getMediaInfo(): MediaInfo = mediaInfo ?: MediaInfo(
            id = abs(sourceUrl.hashCode()).toString(),
            originalTitle = name,
            localTitle = name
        )

    override fun toString() = "GeneralMediaProvider(name: $name)"


    // region Parcelable implementation

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The version is written first because the constructor reads it first. Any field added
        // here needs a matching read at the same position in init.
        val objectVersion = 1
        parcel.writeInt(objectVersion)
        parcel.writeString(name)
        parcel.writeString(sourceUrl)
        // type is never null here, so this writes its ordinal. The -1 branch is the value the
        // constructor would reject.
        parcel.writeInt(type?.ordinal ?: -1)
        parcel.writeString(extraInfo)
        parcel.writeBool(hasAudio)
        parcel.writeBool(hasVideo)
        parcel.writeBool(offline)
        parcel.writeParcelable(mediaInfo, flags)
        parcel.writeOptional(drmInfo)
        parcel.writeString(coverId)
        parcel.writeString(thumbnailUrl)

        // The bitmap goes into the shared cache and not into the parcel, and the constructor
        // retrieves it from there.
        coverBitmap?.let { BitmapCache2.putBitmap("cover_$coverId", it) }
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up when it rebuilds
     * this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GeneralMediaProvider> {
        override fun createFromParcel(parcel: Parcel) = GeneralMediaProvider(parcel)
        override fun newArray(size: Int): Array<GeneralMediaProvider?> = arrayOfNulls(size)
    }

    // endregion


    class DrmInfo(
        val licenseUrl: String,
        val token: String
    ) : Parcelable {
        override fun toString() = "DrmInfo(licenseUrl=$licenseUrl, token=$token)"
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrmInfo) return false
            if (licenseUrl != other.licenseUrl) return false
            if (token != other.token) return false
            return true
        }
        override fun hashCode(): Int {
            var result = licenseUrl.hashCode()
            result = 31 * result + token.hashCode()
            return result
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(licenseUrl)
            out.writeString(token)
        }

        class DrmInfoCreator : Parcelable.Creator<DrmInfo> {
            /**
             * The fields are read in the same order writeToParcel writes them, licenseUrl first
             * and then token. A null string makes the `!!` throw.
             */
            override fun createFromParcel(parcel: Parcel): DrmInfo = DrmInfo(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<DrmInfo?> = arrayOfNulls(size)
        }
        companion object {
            @JvmField val CREATOR = DrmInfoCreator()
        }
    }
}
