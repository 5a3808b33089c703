package app.core

import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.offline.DownloadTracker

/**
 * Off the main thread: loads the provider's media (its streams and info) with the tracker's context, then hands
 * the provider's media info to the callback (null when the load fails).
 */
class GetMediaInfoTask(
    private val provider: MediaProvider,
    private val tracker: DownloadTracker,
    private val callback: (MediaInfo?) -> kotlin.Unit
) : (Thread) -> kotlin.Unit {
    override fun invoke(thread: Thread) {
        val info = try {
            provider.createLoadResult(tracker.appContext)
            provider.getMediaInfo()
        } catch (e: Exception) {
            AppLogger.log(e)
            null
        }
        callback(info)
    }
}
