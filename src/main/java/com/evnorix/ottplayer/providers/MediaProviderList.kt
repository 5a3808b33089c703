/*
 * MediaProviderList holds an ordered list of providers plus a selected index, and it acts as the
 * provider at that index by assigning it to the wrapper's internalMediaProvider. When
 * createLoadResult is called, it switches to the provider at the current index and tells
 * SelectionListeners if that changed. With autoAdvance on, it loads every provider in parallel,
 * blocks until all of them finish, and returns only the selected one's result. The list, the index
 * and the loop flag travel through the parcel in that order.
 */
package com.evnorix.ottplayer.providers

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.CountDownLatch
import app.core.DefaultState
import app.core.DelayedExecutor
import app.core.LoadCallback
import app.core.OwnerCallback
import app.core.PlaybackListenerSet
import app.core.SelectionListener
import app.core.addListener
import app.core.readBool
import app.core.removeListener
import app.core.writeBool
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import java.util.ArrayList
import java.util.HashSet

class MediaProviderList(
    parcel: Parcel
) : MediaProviderWrapper(), Parcelable {

    /**
     * createLoadResult iterates over a copy of this collection, so a listener may add or remove
     * listeners inside onSelected without disturbing the loop.
     */
    val listeners = PlaybackListenerSet<SelectionListener>(HashSet())

    /**
     * This callback is added to the fragment's playback listeners in attach and removed again in
     * detach.
     */
    private val ownerCallback = OwnerCallback(this)
    private val loadCallback = LoadCallback(this)
    private val defaultState = DefaultState

    /**
     * Property initializers run in declaration order, so the array is read before index and loop,
     * matching writeToParcel.
     */
    val mediaProviders = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parcel.readParcelableArray(MediaProvider::class.java.classLoader, MediaProvider::class.java)!!
    } else {
        parcel.readParcelableArray(MediaProvider::class.java.classLoader)!!
    }).map {
        it as MediaProvider
    }
    /**
     * Changing index has no immediate effect. The next createLoadResult switches to that provider
     * and notifies listeners, and an index outside the list makes that lookup throw.
     */
    var index = parcel.readInt()
    /**
     * This flag is not parcelled, so it is true again after every restore.
     */
    var autoAdvance: Boolean = true
    private var loop = parcel.readBool()

    /**
     * equals delegates to this function, and createLoadResult resets it to loadCallback.
     */
    private var filter: Function1<Any?, Boolean> = loadCallback

    init {
        // The selected provider has to be set here, because every delegating method in the wrapper
        // would otherwise hit an uninitialized lateinit.
        internalMediaProvider = mediaProviders[index]
    }

    /**
     * Looping forces retained to true. The setter, however, only reaches the inner provider and
     * never changes loop.
     */
    override var retained: Boolean
        get() = loop || internalMediaProvider.retained
        set(value) { internalMediaProvider.retained = value }

    override fun isLive(): Boolean = false

    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        filter = loadCallback

        val provider = mediaProviders[index]
        // The comparison is by identity, so listeners fire only when a different instance in the
        // list becomes selected.
        if (internalMediaProvider !== provider) {
            internalMediaProvider = provider
            ArrayList(listeners.collection).forEach { it.onSelected(this, index) }
        }

        if (autoAdvance) {
            // Load all providers in parallel and keep the result of the currently selected one
            var result: MediaProvider.MediaLoadResult? = null
            // The latch has one count per provider; for example, three providers with index 1 need
            // three countDowns, and only provider 1's result is kept.
            val countdownBarrier = CountDownLatch(mediaProviders.size)
            mediaProviders.forEach { mediaProvider ->
                DelayedExecutor.execute("MediaProviderList::load.${mediaProvider.getMediaInfo().id}", {
                    try {
                        val loadResult = mediaProvider.createLoadResult(context)
                        if (mediaProvider === internalMediaProvider) {
                            result = loadResult
                        }
                    } finally {
                        // Counting down in finally means a provider that throws still releases
                        // await, so the wait cannot hang on a failed load.
                        countdownBarrier.countDown()
                    }
                })
            }
            countdownBarrier.await()
            // If the selected provider's load threw, result stays null and this throws
            // IllegalStateException.
            return result ?: throw IllegalStateException()
        } else {
            return internalMediaProvider.createLoadResult(context)
        }
    }

    override fun detach() {
        // The listener is removed before super.detach clears fragment; reversing the order would
        // leave the callback registered.
        fragment?.onPlaybackListeners?.removeListener(ownerCallback)
        super.detach()
    }

    override fun equals(other: Any?) = filter(other)

    /**
     * The hash uses the provider list and the index.
     */
    override fun hashCode(): Int {
        var result = mediaProviders.hashCode()
        result = 31 * result + index
        return result
    }

    override fun attach(fragment: OttPlayerFragment) {
        super.attach(fragment)
        // super.attach runs first so fragment is set before the callback is registered.
        fragment.onPlaybackListeners.addListener(ownerCallback)
    }

    override fun toString() = "MediaProviderList(mediaProviders: [${mediaProviders.joinToString(separator = ", ", transform = ProviderDescriber)}], index: $index)"

    private object ProviderDescriber : (MediaProvider) -> CharSequence {
        override fun invoke(provider: MediaProvider) = provider.toString()
    }


    // region Parcelable implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here (array, index, loop) must match the reads at the property
        // declarations.
        parcel.writeParcelableArray(mediaProviders.toTypedArray(), flags)
        parcel.writeInt(index)
        parcel.writeBool(loop)
    }

    companion object CREATOR : Parcelable.Creator<MediaProviderList> {
        override fun createFromParcel(parcel: Parcel) = MediaProviderList(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MediaProviderList?>(size)
    }

    // endregion
}
