package app.core

import com.evnorix.ottplayer.offline.DownloadService
import com.evnorix.ottplayer.offline.DownloadTracker
import cz.obvano.domain.model.DownloadedMedia
import java.io.Serializable

/**
 * The downloads as the account side sees them: the downloaded media's records (DownloadedMediaDao) and
 * the download service the tracker runs, which takes pause, resume and cancel as intents. The
 * network side of a download (media URL, licence, the server's list) and the storage handle have no
 * part here, so those members throw UnsupportedOperationException.
 */
class MediaDownloadRepositoryImpl(
    private val dao: DownloadedMediaDao,
    private val tracker: DownloadTracker
) : MediaDownloadRepository {

    override suspend fun hasDownloads(): Boolean = dao.getAll().isNotEmpty()

    override val storage: pd1
        get() = unsupported("a storage handle")

    override val downloads: List<*>
        get() = tracker.getProviders().toList()

    override suspend fun saveMedia(downloadedMedia: DownloadedMedia): Any? = dao.insert(downloadedMedia)

    override suspend fun updateMedia(downloadedMedia: DownloadedMedia): Any? = dao.insert(downloadedMedia)

    override suspend fun updateProgress(id: String, progress: Int): Any? = dao.updateProgress(id, progress)

    override suspend fun deleteMedia(item: DownloadedMedia): Any? = dao.deleteByUrl(item.playId)

    override suspend fun fetchMediaUrl(id: String): Any? = unsupported("the media URL")

    override suspend fun fetchLicense(request: SearchEvent): Any? = unsupported("the licence")

    override suspend fun fetchDownloadList(): Serializable = unsupported("the server's download list")

    override suspend fun findDownloaded(id: String): DownloadedMedia? = dao.getByUrl(id)

    /** The stored downloads' records. */
    override suspend fun checkStorage(): Any? = dao.getAll()

    override suspend fun reserveSpace(bytes: Long): Any? = unsupported("a storage handle")

    override suspend fun clearDownloads(): Any? = dao.clearAll()

    override suspend fun pauseDownloads(): Any? = send("PAUSE_DOWNLOADS")

    override suspend fun resumeDownloads(): Any? = send("RESUME_DOWNLOADS")

    override suspend fun cancelDownloads(): Any? = send("CANCEL_DOWNLOADS")

    /** Hands the action to the tracker's download service, in the background. */
    private fun send(action: String) = DownloadService.startDownloadService(
        tracker.appContext,
        DownloadService.createIntent(tracker.appContext, tracker.serviceClass, "com.google.android.exoplayer.downloadService.action.$action"),
        false
    )

    private fun unsupported(what: String): Nothing =
        throw UnsupportedOperationException("the downloads keep no $what here")
}
