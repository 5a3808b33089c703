/*
 * Sends playback analytics to a Mux-style session. attach registers this collector's listeners on
 * the player fragment. trackView builds customer and video query data from the fragment's media
 * info and opens a VideoPlayerView session, and reset unregisters the listeners and releases that
 * session. At most one session is held at a time, in session, and trackView releases any earlier
 * one before doing anything else. envKey, playerId, userId, sampleRate and flags survive a Parcel
 * round trip, and all but flags decide equality.
 */
package com.evnorix.ottplayer.mux

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.OttPlayerFragment
import app.core.CollectionUtils
import app.core.CustomData
import app.core.MediaHelpers
import app.core.MediaPlayerApi
import core.MuxAdListener
import app.core.MuxOrientationListener
import app.core.MuxPlayerListener
import app.core.PlayerConfig
import app.core.PlayerEventListener2
import app.core.PlayerViewHolder
import core.VideoData
import app.core.VideoPlayerView

/**
 * The class is open so subclasses can override trackView, while attach, release and the Parcel
 * methods are final.
 */
@Suppress("EqualsOrHashCode")
open class MuxCollector : AnalyticsCollector {
    
    var envKey: String = ".:|00|:."
    var playerId: String? = null
    val userId: String?
    var sampleRate: Float = 1f
    
    /**
     * This value only travels through the parcel, and equals and hashCode leave it out.
     */
    var flags: Int = 0
    
    var fragment: OttPlayerFragment? = null
    var session: VideoPlayerView<MediaPlayerApi>? = null
    

    /**
     * Each listener is built once per collector, so reset can remove the same instances that
     * attach and trackView added.
     */
    val playbackListener = MuxPlayerListener(this)
    val adListener = MuxAdListener(this)
    val layoutListener = MuxOrientationListener(this)
    
    constructor(userId: String?) {
        this.userId = userId
    }
    
    /**
     * Fields are read in exactly the order writeToParcel writes them, so a change on one side must
     * be mirrored on the other. The !! holds because writeToParcel always writes the non-null
     * envKey.
     */
    constructor(parcel: Parcel) {
        envKey = parcel.readString()!!
        playerId = parcel.readString()
        userId = parcel.readString()
        sampleRate = parcel.readFloat()
        flags = parcel.readInt()
    }
    
    /**
     * attach must run before trackView, because without a fragment trackView stops at the
     * media-info lookup.
     */
    final override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        
        fragment.onPlayerEventListeners.add(playbackListener)
        fragment.onFullscreenEventListeners.add(adListener)
    }
    
    override fun trackView(player: MediaPlayerApi, videoSurfaceView: View, isLive: Boolean) {
        // The old session is dropped before sampling, so a view that is skipped or lacks media
        // info leaves no earlier session running.
        session?.release()
        session = null
        
        // Math.random() lies in [0, 1), so sampleRate 1 tracks every view, and 0.25 tracks only
        // draws up to 0.25, about one view in four.
        if (Math.random() > sampleRate) return // Skip tracking based on a pseudo random number (0-1) vs the sample rate
        
        val exoPlayer = player
        val playerView = videoSurfaceView
        
        // Tracking needs an attached fragment whose media provider returns info. Otherwise nothing
        // is tracked and session stays null.
        val mediaInfo = fragment?.mediaProvider?.getMediaInfo() ?: return
        val context = playerView.context
        
        val customer = CustomData()
        customer.query.put(envKey, "ake")
        playerId?.let {
            customer.query.put(it, "ypyid")
        }
        userId?.let {
            customer.query.put(it, "uusid")
        }
        customer.query.put("1.30.10", "pve")
        
        // The title entry uses localTitle before originalTitle, and with neither no title entry is
        // added.
        val video = VideoData()
        (mediaInfo.localTitle ?: mediaInfo.originalTitle)?.let {
            video.query.put(it, "vtt")
        }
        // A null isLiveStream counts as false, which gives "false" here and "vod" below.
        val liveStream = mediaInfo.isLiveStream == true
        video.query.put(liveStream.toString(), "visli")
        mediaInfo.totalDuration?.let {
            video.query.put(it.toString(), "vdu")
        }
        mediaInfo.seriesTitle?.let {
            video.query.put(it, "vsr")
        }
        mediaInfo.type?.let { MediaHelpers.getVideoTypeName(it) }?.let {
            video.query.put(it, "vctty")
        }
        mediaInfo.externalId?.let {
            video.query.put(it, "vid")
        }
        val vmty = if (liveStream) "live" else "vod"
        video.query.put(vmty, "vsmty")
        
        val config = PlayerConfig(customer, video)
        val session = VideoPlayerView<MediaPlayerApi>(
            context, envKey,
            config,
            exoPlayer,
            playerView,
            null,
            PlayerEventListener2()
        )
        
        // run scopes the inner config and the size values so they do not clash with the outer
        // config.
        run {
            val displayMetrics = context.resources.displayMetrics
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            
            val config = session.config
            // Each screen dimension is divided by the view holder's aspectRatio and rounded up
            // with Math.ceil before being stored in the session config.
            val videoWidth = Math.ceil((width / session.viewHolder.aspectRatio).toDouble()).toInt()
            val videoHeight = Math.ceil((height / session.viewHolder.aspectRatio).toDouble()).toInt()
            config.width = videoWidth
            config.height = videoHeight
            session.viewHolder.viewRef.bind(session.viewHolder, playerView, PlayerViewHolder.viewProperties[0])
        }
        
        // The session is stored only after it is fully set up, so reset never releases a
        // half-built one.
        this.session = session
        
        // This listener is added only once a session exists, and reset removes it along with the
        // fragment listeners.
        fragment?.view?.addOnLayoutChangeListener(layoutListener)
    }
    
    /**
     * reset keeps fragment set, so a later trackView can still read media info without a new
     * attach, although the fragment listeners stay removed.
     */
    override fun reset() {
        fragment?.view?.removeOnLayoutChangeListener(layoutListener)
        fragment?.let { CollectionUtils.removeElement(it.onFullscreenEventListeners, adListener) }
        fragment?.let { CollectionUtils.removeElement(it.onPlayerEventListeners, playbackListener) }
        
        session?.release()
        session = null
    }
    
    /**
     * Only envKey, playerId, userId and sampleRate are compared; flags and the live session are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MuxCollector) return false
        
        if (envKey != other.envKey) return false
        if (playerId != other.playerId) return false
        if (userId != other.userId) return false
        if (sampleRate != other.sampleRate) return false
        
        return true
    }
    
    /**
     * The hash uses the same four fields as equals, so equal collectors hash alike.
     */
    override fun hashCode(): Int {
        var result = envKey.hashCode()
        result = 31 * result + (playerId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + sampleRate.hashCode()
        return result
    }
    
    final override fun describeContents(): Int = 0
    
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(envKey)
            writeString(playerId)
            writeString(userId)
            writeFloat(sampleRate)
            // this@MuxCollector picks the field, because the flags parameter of writeToParcel
            // shadows it inside run.
            writeInt(this@MuxCollector.flags)
        }
    }
    
    /**
     * This does nothing, and teardown happens in reset.
     */
    final override fun release() {
    
    }
    
    override fun toString(): String = "MuxCollector()"
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MuxCollector> {
            override fun createFromParcel(parcel: Parcel): MuxCollector = MuxCollector(parcel)
            override fun newArray(size: Int): Array<MuxCollector?> = arrayOfNulls(size)
        }
    }
}
