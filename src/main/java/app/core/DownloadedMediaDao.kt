package app.core

import cz.obvano.domain.model.DownloadedMedia
import kotlinx.coroutines.flow.Flow

/**
 * Entries are looked up and deleted by url. insertItem and getAllFlow use DownloadItem; the other
 * methods use DownloadedMedia.
 */
interface DownloadedMediaDao {
    suspend fun deleteByUrl(url: String)

    suspend fun clearAll()

    suspend fun insertItem(item: DownloadItem)

    suspend fun getAll(): List<DownloadedMedia>

    suspend fun insert(downloadedMedia: DownloadedMedia)

    suspend fun deleteByStatus(status: DownloadStatus)

    suspend fun deleteOlderThan(time: Long)

    suspend fun deleteCompleted()

    /**
     * Null when no entry has this url.
     */
    suspend fun getByUrl(url: String): DownloadedMedia?

    suspend fun getCompleted(): List<DownloadedMedia>

    suspend fun deleteFailed()

    suspend fun updateStatus(status: DownloadStatus)

    suspend fun deletePending()

    suspend fun updateProgress(url: String, progress: Int)

    suspend fun getAllFlow(): Flow<List<DownloadItem>>

    suspend fun deleteExpired()

    /** Follows a programme's new episodes for a profile: the topic goes into the `topics` table. */
    suspend fun setStatus(topic: SubscriptionTopicEntity)

    /** How many downloads the table holds. */
    suspend fun countAll(): Int = getAll().size

    /** Removes every download (clearAll under the use case's name). */
    suspend fun remove() = clearAll()
}
