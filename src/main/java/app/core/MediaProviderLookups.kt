package app.core

import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.providers.MediaProviderWrapper
import kotlin.reflect.KClass

/** The provider's media info under the property name the collectors read. */
val MediaProvider.mediaInfo: MediaInfo get() = getMediaInfo()

/** The media info the Nielsen listener reports as content. */
fun MediaProvider.contentInfo(): MediaInfo = getMediaInfo()

/** The provider's next-play controller, or null. */
val MediaProvider.nextPlayController: NextPlayController? get() = getNextPlayController()

/** The next-play controller's listeners. */
val NextPlayController.listeners: PlaybackListenerSet<NextPlayListener> get() = getListeners()

/**
 * This provider, or the one it wraps (searched depth-first through the wrappers), whose class is
 * exactly [clazz]; a subclass does not count. Null when there is none.
 */
@Suppress("UNCHECKED_CAST")
fun <T : MediaProvider> MediaProvider.findWrappedProvider(clazz: KClass<T>): T? {
    if (this::class == clazz) return this as T
    return (this as? MediaProviderWrapper)?.internalMediaProvider?.findWrappedProvider(clazz)
}

/** A listener collection handed out read-only (a media controller's tracks) taken as the set it is. */
fun <T> Collection<T>.addListener(listener: T): Boolean = (this as MutableCollection<T>).add(listener)

fun <T> Collection<T>.removeListener(listener: T): Boolean = (this as MutableCollection<T>).remove(listener)

/** Provider unwrapping in the static form the collectors call (CommonUtils's, which is a left-out grab-bag). */
object MediaProviders {

    /** The innermost provider under the wrappers; null stays null. */
    @JvmStatic
    fun unwrapProvider(provider: MediaProvider?): MediaProvider? {
        var result = provider
        while (result is MediaProviderWrapper) result = result.internalMediaProvider
        return result
    }
}

/** The innermost provider under the wrappers, in the top-level form the next-play controller calls. */
fun unwrapProvider(provider: MediaProvider?): MediaProvider? = MediaProviders.unwrapProvider(provider)
