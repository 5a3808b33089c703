/*
 * Declares the offline-download store as suspend calls: saving, updating, deleting and finding
 * downloaded media, progress by id, storage space and pausing, resuming or cancelling downloads.
 * Most results are Any?, so callers cast them; findDownloaded's result is nullable and
 * fetchDownloadList returns a Serializable.
 */
package app.core

import cz.obvano.domain.model.DownloadedMedia
import java.io.Serializable
import app.core.pd1

interface MediaDownloadRepository {
    suspend fun hasDownloads(): Boolean

    val storage: pd1

    val downloads: List<*>

    suspend fun saveMedia(downloadedMedia: DownloadedMedia): Any?

    suspend fun updateMedia(downloadedMedia: DownloadedMedia): Any?

    suspend fun updateProgress(id: String, progress: Int): Any?

    suspend fun deleteMedia(item: DownloadedMedia): Any?

    suspend fun fetchMediaUrl(id: String): Any?

    suspend fun fetchLicense(request: SearchEvent): Any?

    suspend fun fetchDownloadList(): Serializable

    suspend fun findDownloaded(id: String): DownloadedMedia?

    suspend fun checkStorage(): Any?

    suspend fun reserveSpace(bytes: Long): Any?

    suspend fun clearDownloads(): Any?

    suspend fun pauseDownloads(): Any?

    suspend fun resumeDownloads(): Any?

    suspend fun cancelDownloads(): Any?
}
