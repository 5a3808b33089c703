package app.core

import com.evnorix.ottplayer.model.MediaInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the store manager's waiting fetchMediaInfo once the media info is loaded, then refreshes the download states. */
class MediaInfoCallback(
    private val manager: LocalStoreManager,
    private val continuation: Continuation<kotlin.Unit>
) : (MediaInfo?) -> kotlin.Unit {
    override fun invoke(info: MediaInfo?) {
        manager.refreshDownloadState()
        continuation.resume(kotlin.Unit)
    }
}
