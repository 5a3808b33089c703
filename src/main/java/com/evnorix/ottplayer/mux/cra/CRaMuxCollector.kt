/*
 * Extends the Mux collector for the case where envKey still holds its initial value. In that case
 * trackView first fetches an app config from the backend on a worker and copies its sample rate,
 * environment key and sub-property id into the inherited fields. It then posts back to run the
 * base tracking. Once a fetched key has replaced the initial value, later views go straight to the
 * base tracking. reset interrupts and forgets the worker so a late callback does nothing.
 */
package com.evnorix.ottplayer.mux.cra

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.evnorix.ottplayer.mux.MuxCollector
import app.core.DelayedExecutor
import core.ExoPlayerApi
import app.core.MediaPlayerApi
import app.core.PlayerApi

class CRaMuxCollector : MuxCollector {

    constructor(userId: String?) : super(userId)

    constructor(parcel: Parcel) : super(parcel)
    
    /**
     * This base URL is passed to fetchAppConfig and is part of equals and hashCode. It is not
     * parceled, so each instance gets it from this initializer.
     */
    val apiBaseUrl: String = "https://api.play-backend.example/api/v1/"
    var worker: Thread? = null
    
    override fun trackView(
        player: MediaPlayerApi,
        videoSurfaceView: View,
        isLive: Boolean
    ) {
        if (envKey == ".:|00|:.") {
            val context: Context = videoSurfaceView.context
            val playerApi = PlayerApi(context)
            // The cast runs on the calling thread and throws if player is not an ExoPlayerApi.
            val exoPlayer = player as ExoPlayerApi
            
            // worker holds the Thread that start returns, and the posted callback compares it with
            // the block's thread argument.
            worker = DelayedExecutor.start("CRaMuxCollector::onExoPlayerCreated") { thread ->
                runCatching {
                    // runCatching swallows any exception from the fetch. In that case nothing is
                    // posted, the view is not tracked, and worker stays set until reset.
                    val config = playerApi.fetchAppConfig(apiBaseUrl).config
                    // With a null config the inherited values stay, so tracking still runs with
                    // the initial key and the current sampleRate.
                    if (config != null) {
                        sampleRate = config.activationProbability
                        envKey = config.environmentKey
                        playerId = config.subPropertyId
                    }
                    
                    DelayedExecutor.post {
                        // reset() interrupts and clears the worker, so a reset between the fetch and this
                        // callback skips tracking.
                        if (worker !== thread || thread.isInterrupted) return@post
                        worker = null
                        super.trackView(exoPlayer, videoSurfaceView, isLive)
                    }
                }
            }
        } else {
            super.trackView(player, videoSurfaceView, isLive)
        }
    }
    
    final override fun reset() {
        worker?.interrupt()
        worker = null
        super.reset()
    }
    
    final override fun equals(other: Any?): Boolean {
        return this === other || other is CRaMuxCollector && super.equals(other) && apiBaseUrl == other.apiBaseUrl
    }
    
    final override fun hashCode(): Int {
        return super.hashCode() * 31 + apiBaseUrl.hashCode()
    }
    
    final override fun toString(): String {
        return "CRaMuxCollector()"
    }

    companion object {
        /**
         * A separate CREATOR makes unparcelling yield this subclass, with the fields read by the
         * base Parcel constructor.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CRaMuxCollector> {
            override fun createFromParcel(parcel: Parcel): CRaMuxCollector = CRaMuxCollector(parcel)
            override fun newArray(size: Int): Array<CRaMuxCollector?> = arrayOfNulls(size)
        }
    }
}
