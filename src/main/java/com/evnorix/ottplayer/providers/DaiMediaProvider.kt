/*
 * Serves a single DAI stream, built from format and asset key, to the player fragment and tracks
 * playback position by wall clock. playStartMillis uses Long.MAX_VALUE to mean not started; attach
 * sets it once, restartPlayback resets it, and resolvePosition subtracts it and elapsedOffset from
 * the current time. attach registers two listeners on the fragment and detach removes them, so the
 * two calls must be paired. The timing fields travel through the parcel, so a recreated provider
 * keeps its position.
 */
package com.evnorix.ottplayer.providers

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import app.core.AdEventListener
import app.core.AdModel
import app.core.DaiDownloadListener
import app.core.DaiSource
import app.core.FormatType
import app.core.PlayerEvent
import app.core.StringFormatter
import app.core.SwitchIndexHelper
import app.core.AwaitHelper
import app.core.BitmapCache
import java.util.Date

class DaiMediaProvider : MediaProvider {

    /**
     * Long.MAX_VALUE means no start time yet; it is set on the first attach or on any restart.
     */
    private var playStartMillis: Long = Long.MAX_VALUE
    /**
     * Reset to the unset sentinel by restartPlayback and carried through the parcel.
     */
    private var stopMillis: Long = Long.MAX_VALUE
    private val mediaInfo: MediaInfo
    private var active: Boolean = true
    private var fragment: OttPlayerFragment? = null
    private val stateListener = DaiDownloadListener(this)
    private val timeListener = AdEventListener(this)
    private var bitmap: Bitmap? = null
    private val name: String
    private val format: Int
    private val assetKey: String
    private val apiKey: String?
    var elapsedOffset: Long = 0

    /**
     * Must read in the same order as writeToParcel.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()!!
        val formatValue = parcel.readInt()
        // -1 in the parcel stands for format 0.
        format = if (formatValue >= 0) FormatType.values()[formatValue] else 0
        AdModel.check(format)
        assetKey = parcel.readString()!!
        apiKey = parcel.readString()
        mediaInfo = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(MediaInfo::class.java.classLoader, MediaInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(MediaInfo::class.java.classLoader)
        }!!
        playStartMillis = parcel.readLong()
        stopMillis = parcel.readLong()
        elapsedOffset = parcel.readLong()
    }

    override fun isLive(): Boolean = false

    /**
     * The argument is ignored: with start 10000, now 25000 and offset 3000 the result is 12000;
     * before any start it is 0.
     */
    override fun resolvePosition(position: Long): Long {
        val elapsed = if (playStartMillis == Long.MAX_VALUE) null else playStartMillis
        return if (elapsed != null) System.currentTimeMillis() - elapsed - elapsedOffset else 0L
    }

    /**
     * Only position 0 is accepted, and accepting it restarts playback as a side effect.
     */
    override fun isPositionAvailable(position: Long): Boolean {
        if (position != 0L) return false
        restartPlayback()
        return true
    }

    fun restartPlayback() {
        playStartMillis = System.currentTimeMillis()
        stopMillis = Long.MAX_VALUE
        elapsedOffset = 0
        // Without an attached fragment only the timing is reset.
        fragment?.let { it.setMediaItems(listOf(DaiSource.Stream.DaiLiveSource(format, assetKey))) }
    }

    override var retained: Boolean
        get() = active
        set(active) {
            this.active = active
        }

    /**
     * An existing start time, such as one restored from a parcel, is kept so that the position
     * keeps running.
     */
    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        AwaitHelper.addListener(fragment.onAdEventListeners, stateListener)
        AwaitHelper.addListener(fragment.onPlaybackListeners, timeListener)
        if (playStartMillis == Long.MAX_VALUE) {
            playStartMillis = System.currentTimeMillis()
        }
    }

    /**
     * Removes the listeners that attach added; calling it without an attached fragment only clears
     * the reference.
     */
    override fun detach() {
        fragment?.let { AwaitHelper.removeListener(it.onAdEventListeners, stateListener) }
        fragment?.let { AwaitHelper.removeListener(it.onPlaybackListeners, timeListener) }
        fragment = null
    }

    /**
     * Returns true only for a live restart event, after restarting playback.
     */
    override fun onPlayerEvent(event: PlayerEvent): Boolean {
        if (event is PlayerEvent.Playback.Live.Restart) {
            restartPlayback()
            return true
        }
        return false
    }

    override fun reset() {
    }

    override fun prepareLoadResult(context: Context): MediaProvider.MediaLoadResult = createLoadResult(context)

    override fun getMediaInfo(): MediaInfo = mediaInfo

    override fun getNextPlayController(): NextPlayController? = null

    /**
     * A single DAI source, with every other field of the result null.
     */
    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        return MediaProvider.MediaLoadResult.LoadResultImpl(
            listOf(DaiSource.Stream.DaiLiveSource(format, assetKey)),
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    override fun getBitmapCache(): BitmapCache? = null

    override var coverBitmap: Bitmap?
        get() = bitmap
        set(bitmap) {
            this.bitmap = bitmap
        }

    override fun onFocusChanged(visible: Boolean) {
        // Reloads only when the view becomes visible while the fragment reports that it is behind
        // the live edge.
        if (visible && fragment?.isBehindLiveEdge() == true) {
            restartPlayback()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Format 0 is written as -1, and the Parcel constructor maps it back.
        parcel.writeInt(if (format == 0) -1 else SwitchIndexHelper.ordinalOf(format))
        parcel.writeString(assetKey)
        parcel.writeString(apiKey)
        parcel.writeParcelable(mediaInfo, flags)
        parcel.writeLong(playStartMillis)
        parcel.writeLong(stopMillis)
        parcel.writeLong(elapsedOffset)
    }

    override fun describeContents(): Int = 0

    /**
     * Timing, cover bitmap and mediaInfo are not compared; hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is DaiMediaProvider &&
                name == other.name &&
                format == other.format &&
                assetKey == other.assetKey &&
                apiKey == other.apiKey)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines the name hash and the format ordinal, then mixes in assetKey through
        // StringFormatter; a null apiKey adds 0.
        result = StringFormatter.mixHash(assetKey, (result * 31 + SwitchIndexHelper.ordinalOf(format)) * 31, 31)
        val hashCode = apiKey?.hashCode() ?: 0
        result += hashCode
        return result
    }

    /**
     * This provider never reports expiry, whatever the date.
     */
    override fun isExpired(userDate: Date): Boolean = false

    override fun toString(): String = "DaiMediaProvider(name: $name, format: ${FormatType.name(format)}, assetKey: $assetKey, apiKey: $apiKey)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DaiMediaProvider> {
            override fun createFromParcel(parcel: Parcel): DaiMediaProvider = DaiMediaProvider(parcel)

            override fun newArray(size: Int): Array<DaiMediaProvider?> = arrayOfNulls(size)
        }
    }
}
