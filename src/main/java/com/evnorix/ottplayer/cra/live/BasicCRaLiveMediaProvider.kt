/*
 * Plays one live stream, given by a URL and a type, as a parcelable media provider whose position
 * tracking and offsetSeconds URL rewriting come from CRaLiveMediaProvider. It is built only from a
 * Parcel. The superclass constructor reads its own fields first, then init reads name, url, type,
 * media info and id in the same order that writeToParcel writes them after super.writeToParcel.
 * The cover bitmap stays out of the parcel and travels through BitmapCache2 under cover_ plus the
 * id.
 */
package com.evnorix.ottplayer.cra.live

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.BitmapCache
import app.core.BitmapCache2
import app.core.StreamSource
import app.core.TypeIndex
import app.core.toIndex
import app.core.validate
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import kotlin.math.abs

class BasicCRaLiveMediaProvider(parcel: Parcel) : CRaLiveMediaProvider(parcel) {

    /**
     * A getter with no backing field, so it answers true even while the superclass constructor
     * calls setPosition, before this class's fields are initialised.
     */
    private val seekable: Boolean
        get() = true
    /**
     * Backs retained and is not parcelled, so a provider read from a Parcel starts out retained
     * again.
     */
    private var enabled = true

    private val url: String
    private val type: Int
    private var mediaInfo: MediaInfo?

    override fun getNextPlayController(): NextPlayController? {
        return null
    }

    override fun reset() {
    }

    private val id: String
    private var cover: Bitmap?
    private val name: String

    override fun getBitmapCache(): BitmapCache? {
        return null
    }

    override fun hasUserEntitlement(): Boolean {
        return false
    }

    override var coverBitmap: Bitmap?
        get() = cover
        set(cover) {
            this.cover = cover
        }

    override var retained: Boolean
        get() = enabled
        set(enabled) {
            this.enabled = enabled
        }

    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        return prepareLoadResult(context)
    }

    /**
     * Wraps buildSlots(), so the single stream URL carries an offsetSeconds parameter taken from
     * getPosition() at call time.
     */
    override fun prepareLoadResult(context: Context): MediaProvider.MediaLoadResult {
        return MediaProvider.MediaLoadResult.LoadResultImpl(buildSlots())
    }

    override fun getSlots(): List<StreamSource> {
        val source = StreamSource.GeneralSource(
            url,
            type,
        )
        return listOf(source)
    }

    override fun detach() {
        super.detach()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicCRaLiveMediaProvider) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (duration != other.duration) return false
        return true
    }

    override fun isSeekable(): Boolean? {
        return seekable
    }

    /**
     * Leaves out duration, which equals also compares; objects that are equal still share name,
     * url and type, so their hash codes match.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.toIndex()
        return result
    }

    override fun attach(fragment: OttPlayerFragment) {
        super.attach(fragment)
    }

    override fun toString(): String {
        return buildString {
            append("BasicCRaLiveMediaProvider(name: ")
            append(name)
            append(")")
        }
    }

    /**
     * The fallback id depends only on the url hash, so two providers for the same url report the
     * same id.
     */
    override fun getMediaInfo(): MediaInfo {
        return mediaInfo ?: MediaInfo(
            id = abs(url.hashCode()).toString(),
            title = name,
            subtitle = name,
            duration = duration,
            isLive = true,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(this.url)
        // A zero type is written as -1, which init reads back as 0; any other type goes out as
        // toIndex() and comes back through TypeIndex.valuesArray().
        parcel.writeInt(if (this.type == 0) -1 else this.type.toIndex())
        parcel.writeParcelable(this.mediaInfo, flags)
        parcel.writeString(this.id)
        // With a null cover nothing is cached, but init reads the same key back regardless.
        if (null != cover) {
            val key = StringBuilder()
            key.append("cover_")
            key.append(this.id)
            BitmapCache2.putBitmap(key.toString(), cover!!)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BasicCRaLiveMediaProvider> {
        override fun createFromParcel(parcel: Parcel): BasicCRaLiveMediaProvider {
            return BasicCRaLiveMediaProvider(parcel)
        }

        override fun newArray(size: Int): Array<BasicCRaLiveMediaProvider?> {
            return arrayOfNulls(size)
        }
    }

    init {
        name = parcel.readString()!!
        this.url = parcel.readString()!!
        val typeIndex = parcel.readInt()
        // a negative index stands for a missing type
        val type =
            if (0 <= typeIndex) TypeIndex.valuesArray()[typeIndex] else 0
        type.validate()
        this.type = type
        this.mediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                MediaInfo::class.java.classLoader,
                MediaInfo::class.java
            )
        } else {
            @Suppress("Deprecation")
            parcel.readParcelable(MediaInfo::class.java.classLoader)
        }
        this.id = parcel.readString()!!
        this.cover = BitmapCache2.getBitmap("cover_" + this.id)
    }
}
