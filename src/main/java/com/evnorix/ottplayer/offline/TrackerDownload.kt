package com.evnorix.ottplayer.offline

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import app.core.StreamFormat
import app.core.StreamSource
import app.core.UserAgentUtils
import app.core.toPlayerSource
import core.requestKeyOf
import com.evnorix.ottplayer.MediaProvider
import core.MediaLoadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Downloads the provider's media for offline play through the app's download service: the provider is loaded
 * (what it loads is kept with it, so the stored copy plays without the network), its DASH/HLS stream is prepared
 * with media3's DownloadHelper, the stored provider joins the offline store (which saves it) and each request goes
 * to the service as an ADD_DOWNLOAD intent. The request id is the media's id, as the tracker and the service match
 * downloads to their provider by it. Throws UnsupportedOperationException when the user may not download the media
 * (the provider's entitlement) or it is live, IllegalArgumentException when it has no stream to download.
 */
suspend fun DownloadTracker.download(provider: MediaProvider): StoredMediaProvider {
    val loaded = withContext(Dispatchers.IO) { provider.createLoadResult(appContext) }
    if (loaded is MediaProvider.MediaLoadResult.Failure) throw loaded.error
    loaded as MediaProvider.MediaLoadResult.LoadResultImpl
    if (!provider.hasUserEntitlement() || provider.isLive()) throw UnsupportedOperationException()
    // The provider's own slots read as the player's sources (a CRa provider's are SlotSource streams).
    val stream = loaded.streams.map { it.toPlayerSource() }.filterIsInstance<StreamSource.GeneralSource>()
        .firstOrNull { it.format == StreamFormat.DASH || it.format == StreamFormat.HLS }
        ?: throw IllegalArgumentException("No DASH or HLS stream to download")
    val id = provider.getMediaInfo().id
    val item = MediaItem.Builder()
        .setMediaId(id)
        .setUri(requestKeyOf(stream.url))
        .setMimeType(if (stream.format == StreamFormat.DASH) MimeTypes.APPLICATION_MPD else MimeTypes.APPLICATION_M3U8)
        .build()
    val upstream = DefaultHttpDataSource.Factory().also { it.setUserAgent(UserAgentUtils.getUserAgent(appContext)) }
    val request: DownloadRequest = withContext(Dispatchers.Main) {
        // No renderers: every track of the stream is downloaded.
        val helper = DownloadHelper.forMediaItem(appContext, item, DefaultDataSource.Factory(appContext, upstream))
        try {
            suspendCancellableCoroutine { continuation ->
                helper.prepare(object : DownloadHelper.Callback {
                    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                        continuation.resume(helper.getDownloadRequest(id, null))
                    }

                    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                        continuation.resumeWithException(e)
                    }
                })
            }
        } finally {
            helper.release()
        }
    }
    val stored = StoredMediaProvider(MediaLoadInfo(provider, null), arrayListOf(request))
    providerRepository.getMediaProviders().add(stored)
    for (each in stored.requests) {
        val intent = DownloadService.createIntent(
            appContext, serviceClass, "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD"
        ).putExtra("download_request", each)
        DownloadService.startDownloadService(appContext, intent, foreground)
    }
    return stored
}
