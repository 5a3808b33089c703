package app.core

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest

/** The download's request. */
val Download.content: DownloadRequest
    get() = request

/** The request's id: the content's slug the download was started for. */
val DownloadRequest.slug: String
    get() = id
