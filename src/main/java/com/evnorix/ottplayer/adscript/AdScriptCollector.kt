package com.evnorix.ottplayer.adscript

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.core.AdInfo
import app.core.AdScriptEventListener
import app.core.AdScriptListener
import app.core.MediaPlayerApi
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.OttPlayerFragment
import com.ralsaro.adscriptapiclient.AdScriptDataObject
import com.ralsaro.adscriptapiclient.AdScriptEventEnum
import com.ralsaro.adscriptapiclient.AdScriptCollector as AdScriptClient

/**
 * The player's AdScript collector: hands the content's progress (start, first second, quartiles,
 * end) and the ads' start/complete to the AdScript client. Each event fires once per tracked view.
 */
class AdScriptCollector() : AnalyticsCollector {

    /** The AdScript client the listeners push to (`nativeCollector` is the ads' name for it). */
    val adScriptClient: AdScriptClient = AdScriptClient(IMPLEMENTATION_ID)
    val nativeCollector: AdScriptClient get() = adScriptClient

    var playerFragment: OttPlayerFragment? = null

    var hasPlayed = false
    var startTracked = false
    var progress1Tracked = false
    var firstQuartileTracked = false
    var midpointTracked = false
    var thirdQuartileTracked = false

    private val progressListener = AdScriptListener(this)
    private val adListener = AdScriptEventListener(this)

    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun attach(fragment: OttPlayerFragment) {
        playerFragment = fragment
        fragment.onPlaybackListeners.add(progressListener)
        fragment.onAdEventListeners.add(adListener)
    }

    override fun trackView(player: MediaPlayerApi, containerView: View, isFullscreen: Boolean) {
        // A new view starts a new session; the once-per-view events may fire again.
        clearTracked()
        if (adScriptClient.isInitialized != true) adScriptClient.init()
        adScriptClient.sessionStart()
        hasPlayed = true
    }

    override fun reset() {
        playerFragment?.let {
            it.onPlaybackListeners.remove(progressListener)
            it.onAdEventListeners.remove(adListener)
        }
        playerFragment = null
        hasPlayed = false
        clearTracked()
    }

    override fun release() {
    }

    private fun clearTracked() {
        startTracked = false
        progress1Tracked = false
        firstQuartileTracked = false
        midpointTracked = false
        thirdQuartileTracked = false
    }

    /** Pushes the event with its data; an ended view stops counting as played. */
    fun trackEvent(event: AdScriptEventEnum, data: AdScriptDataObject) {
        adScriptClient.push(event, data)
        if (event == AdScriptEventEnum.COMPLETE) hasPlayed = false
    }

    /** The content's data object: the media id as asset, its title, length in seconds and live flag. */
    fun createDataObject(): AdScriptDataObject {
        val data = AdScriptDataObject()
        val info = playerFragment?.mediaProvider?.getMediaInfo()
        data.set(AdScriptDataObject.FIELD_assetId, info?.id.orEmpty())
        data.set(AdScriptDataObject.FIELD_type, AdScriptDataObject.OBJ_TYPE_content)
        data.set(AdScriptDataObject.FIELD_program, info?.seriesTitle ?: info?.originalTitle ?: info?.localTitle.orEmpty())
        data.set(AdScriptDataObject.FIELD_title, info?.episodeTitle ?: info?.localTitle ?: info?.originalTitle.orEmpty())
        data.set(AdScriptDataObject.FIELD_length, ((info?.totalDuration ?: 0L) / 1000).toInt())
        data.set(AdScriptDataObject.FIELD_attribute, AdScriptDataObject.ATTRIBUTE_RegularProgram)
        data.set(AdScriptDataObject.FIELD_livestream, if (info?.isLiveStream == true) "1" else "0")
        return data
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        /** The app's AdScript implementation id (the code gives none; the application id stands in). */
        const val IMPLEMENTATION_ID = "cz.obvano.app"

        /** An ad's data object: the ad id as asset, its break type, title and length in seconds. */
        @JvmStatic
        fun createAdObject(collector: AdScriptCollector, adInfo: AdInfo?): AdScriptDataObject {
            val data = AdScriptDataObject()
            data.set(AdScriptDataObject.FIELD_assetId, adInfo?.id.orEmpty())
            data.set(
                AdScriptDataObject.FIELD_type, when (adInfo?.type) {
                    AdInfo.AdType.MIDROLL -> AdScriptDataObject.OBJ_TYPE_midroll
                    AdInfo.AdType.POSTROLL -> AdScriptDataObject.OBJ_TYPE_postroll
                    else -> AdScriptDataObject.OBJ_TYPE_preroll
                }
            )
            data.set(AdScriptDataObject.FIELD_title, adInfo?.title.orEmpty())
            data.set(AdScriptDataObject.FIELD_length, ((adInfo?.duration ?: 0L) / 1000).toInt())
            data.set(AdScriptDataObject.FIELD_attribute, AdScriptDataObject.ATTRIBUTE_Commercial)
            // The content the ad breaks into, by the content's asset id.
            data.set(AdScriptDataObject.FIELD_crossId, collector.playerFragment?.mediaProvider?.getMediaInfo()?.id.orEmpty())
            return data
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdScriptCollector> {
            override fun createFromParcel(parcel: Parcel) = AdScriptCollector(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AdScriptCollector>(size)
        }
    }
}
