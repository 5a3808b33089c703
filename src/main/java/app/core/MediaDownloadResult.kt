package app.core

/** What preparing a provider's media for download gives: media3's download request. */
typealias MediaDownloadResult = androidx.media3.exoplayer.offline.DownloadRequest
