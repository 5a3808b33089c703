/*
 * MediaProviderWrapper is a base class that implements MediaProvider by forwarding nearly every
 * call to internalMediaProvider, which a subclass must assign before any of them run. It also
 * keeps the fragment it is attached to, so subclasses can use it. Many forwarders are final, so
 * subclasses can only change attach, detach, retained, isLive, createLoadResult, equality and
 * ensureMediaInfo.
 */
package com.evnorix.ottplayer.providers

import android.content.Context
import android.graphics.Bitmap
import app.core.BitmapCache
import app.core.MediaFilter
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import java.util.Date

abstract class MediaProviderWrapper : MediaProvider {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * requireMediaProvider checks first and throws IllegalStateException instead.
     */
    lateinit var internalMediaProvider: MediaProvider

    /**
     * attach sets this before forwarding to the inner provider, and detach clears it after
     * forwarding.
     */
    var fragment: OttPlayerFragment? = null

    /** The fragment playing this provider now, under the stored provider's name. */
    val attachedFragment: OttPlayerFragment? get() = fragment

    /** The wrapped provider's thumbnail cache. */
    @get:JvmName("bitmapCacheView")
    val bitmapCache: BitmapCache? get() = getBitmapCache()

    /** The thumbnails to store with the media (the wrapped provider's thumbnail cache). */
    fun thumbnailSource(): BitmapCache? = getBitmapCache()

    /** The wrapped provider's media info. */
    @get:JvmName("mediaInfoView")
    val mediaInfo: MediaInfo get() = getMediaInfo()

    /** A fresh look-ahead load of the wrapped provider (its account info: the position kept online). */
    fun coverBitmapLoad(context: Context): MediaProvider.MediaLoadResult = internalMediaProvider.prepareLoadResult(context)

    /**
     * Reads and writes go straight through, so the wrapper never holds its own bitmap.
     */
    final override var coverBitmap: Bitmap?
        get() = internalMediaProvider.coverBitmap
        set(value) { internalMediaProvider.coverBitmap = value }

    final override fun setPlayingState(isPlaying: Boolean) {
        internalMediaProvider.setPlayingState(isPlaying)
    }

    override var retained: Boolean
        get() = internalMediaProvider.retained
        set(value) { internalMediaProvider.retained = value }

    final override fun isPositionAvailable(position: Long) = internalMediaProvider.isPositionAvailable(position)

    final override fun resolvePosition(position: Long) = internalMediaProvider.resolvePosition(position)

    override fun isLive(): Boolean = internalMediaProvider.isLive()

    override fun getNextPlayController(): NextPlayController? = internalMediaProvider.getNextPlayController()

    override fun createLoadResult(context: Context) = internalMediaProvider.createLoadResult(context)

    final override fun matchesFilter(filter: MediaFilter) = internalMediaProvider.matchesFilter(filter)

    final override fun prepareLoadResult(context: Context) = internalMediaProvider.prepareLoadResult(context)

    /**
     * Returns the inner provider once it has been assigned, and otherwise throws with a readable
     * message.
     */
    @Throws(IllegalStateException::class)
    fun requireMediaProvider() = if (this::internalMediaProvider.isInitialized) internalMediaProvider else throw IllegalStateException("Internal media provider is not initialized")

    override fun detach() {
        internalMediaProvider.detach()
        fragment = null
    }

    /**
     * A wrapper equals the same object, its own inner provider, or any wrapper whose inner
     * provider equals its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (internalMediaProvider == other) return true

        return internalMediaProvider == (other as? MediaProviderWrapper)?.internalMediaProvider
    }

    /**
     * Adding 971 keeps the wrapper's hash different from the hash of the provider it wraps.
     */
    override fun hashCode(): Int {
        return internalMediaProvider.hashCode() + 971
    }

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        internalMediaProvider.attach(fragment)
    }

    override fun ensureMediaInfo() = internalMediaProvider.ensureMediaInfo()

    final override fun getBitmapCache(): BitmapCache? = internalMediaProvider.getBitmapCache()

    final override fun isExpired(date: Date) = internalMediaProvider.isExpired(date)

    final override fun getMediaInfo(): MediaInfo = internalMediaProvider.getMediaInfo()

    /**
     * Subclasses cannot override this, so it always returns 0.
     */
    final override fun describeContents() = 0
}
