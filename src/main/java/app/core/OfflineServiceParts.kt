package app.core

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.offline.Download
import com.evnorix.ottplayer.MediaProvider

// Small parts the download service (com.evnorix.ottplayer.offline.DownloadService) calls.

/** media3's MIME type helpers under the name the service calls (the track type of a download's MIME type). */
object MediaTypes {
    fun getTrackType(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)
}

/** Starts a service in the foreground (as the system requires from API 26). */
object ServiceLauncher {
    fun startForegroundService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}

/** A warning to the app's log collectors. */
fun logWarning(tag: String?, message: String, error: Exception?) = LogCollector.logWarning(tag, message, error)

/** The stored provider whose media has this content id (a download request's id), if any. */
fun <T : MediaProvider> findProvider(contentId: String?, providers: Collection<T>): T? =
    providers.firstOrNull { it.getMediaInfo().id == contentId }

/** Every download the manager's index holds, finished ones too. */
fun getAllDownloads(manager: CustomDownloadManager): List<Download> {
    val downloads = ArrayList<Download>()
    manager.downloadIndex.getDownloads().use { cursor ->
        while (cursor.moveToNext()) downloads.add(cursor.download)
    }
    return downloads
}

/** A download's progress as the service reads it (media3 keeps its progress field to its own package). */
class DownloadProgressInfo(val percentDownloaded: Float, val bytesDownloaded: Long)

val Download.progress: DownloadProgressInfo get() = DownloadProgressInfo(percentDownloaded, bytesDownloaded)

/** The download tracker's name for [findProvider]. */
object ProviderFinder {
    fun <T : MediaProvider> find(contentId: String?, providers: Collection<T>): T? = findProvider(contentId, providers)
}

/**
 * The mean progress (0..1) of these downloads (the tracker's averageWeight); downloads with no known percentage
 * (C.PERCENTAGE_UNSET) are skipped. None left gives 0/0 = NaN.
 */
fun averageWeight(downloads: List<Download>): Float {
    var total = 0f
    var count = 0f
    for (download in downloads) {
        if (download.percentDownloaded != androidx.media3.common.C.PERCENTAGE_UNSET.toFloat()) {
            total += download.percentDownloaded
            count += 1f
        }
    }
    return total / count / 100f
}

/** The media info's id (the store manager reads it in the getter form). */
fun com.evnorix.ottplayer.model.MediaInfo.getId(): String = id
