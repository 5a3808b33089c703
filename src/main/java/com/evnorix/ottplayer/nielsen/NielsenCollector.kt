/*
 * Reports viewing to a Nielsen app session. attach adds four listeners, each built with this
 * collector, to four fragment listener lists. trackView opens a NielsenAppSession from app-level
 * metadata once and keeps it until reset, which removes the listeners, stops and closes the
 * session and detaches the fragment. buildContentParams and buildAdParams turn media and ad
 * details into NielsenMetadata, reading the attached fragment's position, duration and ad groups,
 * and are open so subclasses can change values. Only appId, appName, appVersion and debug survive
 * parcelling and take part in equality.
 */
package com.evnorix.ottplayer.nielsen

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import app.core.AdInfo
import core.AppInfoHelper
import app.core.CollectionUtils
import app.core.MediaProviders as CommonUtils
import app.core.MediaPlayerApi
import core.NielsenAppSession
import core.NielsenMediaListener
import core.NielsenMetadata
import app.core.NielsenPlayerListener
import app.core.NielsenPlayerListener2
import core.NielsenSessionListener
import core.ParcelReadHelper
import core.ParcelWriteHelper
import core.RecordCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "EqualsOrHashCode")
open class NielsenCollector : AnalyticsCollector {
    
    /**
     * The public constructor sets appId to an empty string, and only a parcel can bring another
     * value.
     */
    val appId: String
    val appName: String?
    val appVersion: String?
    val debug: Boolean
    
    var sdkSession: NielsenAppSession? = null
    var fragment: OttPlayerFragment? = null
    
    var paused = false
    var inAdBreak = false
    
    var adStarted = false
    var contentStarted = false
    
    var startTime: Long? = null

    
    val playbackListener = NielsenPlayerListener2(this)
    val adListener = NielsenPlayerListener(this)
    val sessionListener = NielsenSessionListener(this)
    val mediaListener = NielsenMediaListener(this)
    
    /**
     * The cache passes timestamp first and code second, and logSdkEvent takes them in the opposite
     * order, so the lambda swaps them.
     */
    val cache: RecordCache = RecordCache { timestamp, code, description ->
        logSdkEvent(code, timestamp, description)
    }
    
    constructor(
        appName: String?,
        appVersion: String?,
        debug: Boolean
    ) {
        appId = ""
        this.appName = appName
        this.appVersion = appVersion
        this.debug = debug
    }
    
    /**
     * Fields are read in the order writeToParcel writes them, and debug goes through the helper
     * pair on both sides, so those two must change together.
     */
    constructor(parcel: Parcel) {
        appId = parcel.readString()!!
        appName = parcel.readString()
        appVersion = parcel.readString()
        debug = ParcelReadHelper.readBoolean(parcel)
    }
    
    /**
     * Each listener goes into one specific list, and reset removes it from that same list. Moving
     * a listener to another list here means moving it in reset too.
     */
    final override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        
        CollectionUtils.addElement(fragment.onAdEventListeners, sessionListener)
        CollectionUtils.addElement(fragment.onPlaybackListeners, adListener)
        CollectionUtils.addElement(fragment.onAdPlaybackListeners, mediaListener)
        CollectionUtils.addElement(fragment.onPlayerEventListeners, playbackListener)
    }
    
    final override fun trackView(player: MediaPlayerApi, videoSurfaceView: View, isLive: Boolean) {
        // A second call while a session exists does nothing, so reset must run before a new
        // session can start. Of the arguments, only the view's context is used.
        if (sdkSession != null) return
        
        val context: Context = videoSurfaceView.context
        val metadata = buildSdkParams(context)
        val session = NielsenAppSession(context, metadata, cache)
        
        sdkSession = session
    }
    
    /**
     * fragment is cleared last, so afterwards buildContentParams throws and requireMediaProvider
     * fails until attach runs again.
     */
    final override fun reset() {
        fragment?.let { CollectionUtils.removeElement(it.onAdEventListeners, sessionListener) }
        fragment?.let { CollectionUtils.removeElement(it.onPlaybackListeners, adListener) }
        fragment?.let { CollectionUtils.removeElement(it.onAdPlaybackListeners, mediaListener) }
        fragment?.let { CollectionUtils.removeElement(it.onPlayerEventListeners, playbackListener) }
        
        // The session is stopped before it is closed.
        sdkSession?.stop()
        sdkSession?.close()
        sdkSession = null
        
        fragment = null
    }
    
    override fun describeContents(): Int = 0
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(appId)
            writeString(appName)
            writeString(appVersion)
        }
        ParcelWriteHelper.writeBoolean(parcel, debug)
    }
    
    final override fun release() {
    
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NielsenCollector) return false
        
        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (debug != other.debug) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + debug.hashCode()
        return result
    }
    
    override fun toString(): String = "NielsenCollector()"
    
    /**
     * A null appVersion or appName falls back to the value read from the context's app info.
     */
    open fun buildSdkParams(context: Context): NielsenMetadata {
        val metadata = NielsenMetadata()
        metadata.put(appId, "appid")
        metadata.put(appVersion ?: AppInfoHelper.getVersionName(context), "appversion")
        metadata.put(appName ?: AppInfoHelper.getAppName(context), "appname")
        metadata.put("cz", "sfcode")
        metadata.put(if (debug) "DEBUG" else null, "nol_devDebug")
        return metadata
    }
    
    open fun buildContentParams(mediaInfo: MediaInfo): NielsenMetadata {
        // This throws IllegalStateException when no fragment is attached, for example after reset.
        val fragment = fragment ?: throw IllegalStateException()
        val isLive = mediaInfo.isLiveStream == true
        
        val metadata = NielsenMetadata()
        metadata.put(mediaInfo.id, "assetid")
        metadata.put("content", "type")
        metadata.put(mediaInfo.localTitle ?: mediaInfo.originalTitle ?: "", "program")
        // Live streams repeat the program title here, while on-demand uses episodeTitle. A missing
        // value becomes an empty string.
        val title = if (isLive) (mediaInfo.localTitle ?: mediaInfo.originalTitle) else mediaInfo.episodeTitle
        metadata.put(title ?: "", "title")
        // On-demand length is contentDuration divided by 1000 with truncation, so 5,400,500 gives
        // "5400".
        metadata.put(if (isLive) "86400" else (fragment.contentDuration / 1000).toString(), "length")
        // For live, the air date is now minus the playback position, printed with liveDateFormat,
        // so only the day in the default time zone survives. For example, a position of 3,600,000
        // ms just after midnight falls on the previous day. On-demand always sends the fixed
        // literal.
        val airDate = if (isLive) {
            val offsetMs = fragment.contentPosition
            val date = Date(System.currentTimeMillis() - offsetMs)
            liveDateFormat.format(date)
        } else "19700101 00:00:01"
        metadata.put(airDate, "airdate")
        metadata.put("y", "isfullepisode")
        metadata.put(if (isLive) "" else mediaInfo.externalId ?: "", "crossId1")
        metadata.put(if (isLive) "p1,9999" else "p1,", "nol_c1")
        metadata.put("p2,", "nol_c2")
        metadata.put("", "segB")
        metadata.put("2", "adloadtype")
        // Ad groups win over the live check, so a live stream with ad groups sends "1" and one
        // without sends "2".
        metadata.put(when {
            fragment.playerView.adGroups.isNotEmpty() -> "1" // Player has defined ads
            !isLive -> "0" // Not a live stream
            else -> "2"
        }, "hasAds")
        return metadata
    }
    
    open fun buildAdParams(ad: AdInfo): NielsenMetadata {
        // The when covers the three ad types with no else branch, so a new AdType needs a branch
        // here.
        val adType = when (ad.type) {
            AdInfo.AdType.PREROLL -> "preroll"
            AdInfo.AdType.MIDROLL -> "midroll"
            AdInfo.AdType.POSTROLL -> "postroll"
        }
        val metadata = NielsenMetadata()
        metadata.put(adType, "type")
        metadata.put(ad.id, "assetid")
        metadata.put((ad.duration / 1000).toString(), "length")
        metadata.put(ad.title, "title")
        metadata.put("p4,", "nol_c4")
        metadata.put("p5,", "nol_c5")
        // The ad type is appended, so a midroll gives "p6,midroll".
        metadata.put("p6,$adType", "nol_c6")
        return metadata
    }
    
    /**
     * The ?: covers both a null fragment and a null mediaProvider and ends in
     * IllegalStateException with the message below.
     */
    fun requireMediaProvider(): MediaProvider {
        return (fragment?.mediaProvider)?.let {
            CommonUtils.unwrapProvider(it)
        } ?: error("Getting mediaProvider failed")
    }
    
    companion object {
        /**
         * Only the date comes from pattern letters, and the time part is literal text, so every
         * live air date ends in 00:00:00.
         */
        @JvmField
        val liveDateFormat = SimpleDateFormat("yyyyMMdd 00:00:00", Locale.ENGLISH)
        @JvmField
        val vodDateFormat = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH)

        /** The on-demand air date's format, under the name the CRa collector reads. */
        @JvmField
        val AIR_DATE_FORMATTER_VOD = vodDateFormat
        
        @JvmField
        val CREATOR = object : Parcelable.Creator<NielsenCollector> {
            override fun createFromParcel(parcel: Parcel): NielsenCollector = NielsenCollector(parcel)
            override fun newArray(size: Int): Array<NielsenCollector?> = arrayOfNulls(size)
        }
        
        @JvmStatic
        fun logSdkEvent(code: Int, timestamp: Long, description: String?) {
            Log.d("NielsenCollector", "onAppSdkEvent(timestamp: $timestamp, code: $code, description: $description)")
        }
    }
}
