/*
 * Builds a download request for a media provider on a background thread and always hands the
 * outcome to a suspended coroutine through MainThread.post. It loads the provider's sources,
 * rejects unsuitable media, wraps each source in a DownloadHelper and blocks on a latch until
 * every helper finishes preparing. For Widevine content it then requests a license from the first
 * DASH manifest and waits up to five seconds for DRM scheme data, falling back to the stream's
 * DASH metadata. Each failure path resumes the continuation with an exception and stops.
 */
package app.core

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.extractor.ExtractorsFactory
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.offline.DownloadTracker
import com.evnorix.ottplayer.offline.model.DrmLicense
import com.evnorix.ottplayer.utils.dash.DashDrmSchemes
import com.evnorix.ottplayer.utils.dash.DashMetadata
import com.evnorix.ottplayer.utils.dash.DashMetadataLoader
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PrepareDownloadAction(
    private val provider: MediaProvider,
    private val offlineManager: DownloadTracker,
    private val callback: CancellableContinuation<DownloadRequest>
) : (Thread) -> Unit {

    /**
     * Blocks its own thread on the prepare latch and on the DRM wait, while results still reach
     * the continuation through MainThread.post.
     */
    override fun invoke(thread: Thread) {
        val cb = callback
        val loadData = provider.prepareLoadResult(offlineManager.context)

        if (loadData is MediaProvider.MediaLoadResult.LoadResultImpl) {
            // The four checks run in order and the first one that fails decides the exception: not
            // downloadable or live gives UnsupportedOperationException, and any Other source or no
            // Stream source gives IllegalArgumentException.
            if (!provider.isDownloadable()) {
                MainThread.post { cb.resumeWithException(UnsupportedOperationException()) }
            } else if (provider.mediaInfo.isLive == true) {
                MainThread.post { cb.resumeWithException(UnsupportedOperationException()) }
            } else if (loadData.sources.any { it is PlaybackSource.Other }) {
                MainThread.post { cb.resumeWithException(IllegalArgumentException()) }
            } else if (!loadData.sources.any { it is PlaybackSource.Stream }) {
                MainThread.post { cb.resumeWithException(IllegalArgumentException()) }
            } else {
                // Maps one source to its URI and a DownloadHelper. The index is part of the media
                // id, so two sources that share an id stay distinct, for example "0-main" and
                // "1-main".
                val createMediaItem = fun(index: Int, source: PlaybackSource): DownloadItem {
                    // Other sources were rejected above, so the Other branches here are never
                    // reached.
                    val httpUri = when (source) {
                        is PlaybackSource.Stream -> Uri.parse(source.url)
                        is PlaybackSource.Subtitle -> Uri.parse(source.url)
                        is PlaybackSource.Other -> throw IllegalStateException()
                    }

                    val downloadHelper = when (source) {
                        is PlaybackSource.Stream -> {
                            // The MIME type chosen here decides below whether the stream counts as
                            // progressive.
                            val mimeType = when (source.type) {
                                StreamType.DASH -> "application/dash+xml"
                                StreamType.HLS -> "application/x-mpegURL"
                                StreamType.MP4 -> "application/mp4"
                            }
                            val format = MediaItem.Builder()
                                .setMediaId("$index-${source.id}")
                                .setMimeType(mimeType)
                                .setUri(Uri.parse(source.url))
                                .build()

                            val context = offlineManager.context
                            val configuration = offlineManager.configuration
                            val renderersFactory = configuration.renderersFactory
                            val dsf = configuration.dataSourceFactory
                            val selectionParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
                            val localConfiguration = format.localConfiguration!!
                            // Progressive media is downloaded without a media source.
                            val isProgressive = Util.inferContentTypeForUriAndMimeType(
                                localConfiguration.uri,
                                localConfiguration.mimeType
                            ) == C.CONTENT_TYPE_OTHER
                            // Of the three MIME types, only application/mp4 infers
                            // CONTENT_TYPE_OTHER, so MP4 streams need no data source factory.
                            // Adaptive streams without a factory fail here with
                            // IllegalArgumentException.
                            Assertions.checkArgument(isProgressive || dsf != null)
                            val mediaSource = if (isProgressive) {
                                null
                            } else {
                                DefaultMediaSourceFactory(dsf!!, ExtractorsFactory.EMPTY).createMediaSource(format)
                            }
                            // Renderers are created with no-op listeners only to read their
                            // capabilities for track selection. Without a renderers factory the
                            // helper gets an empty array.
                            val rendererCapabilities = if (renderersFactory != null) {
                                val renderers = renderersFactory.createRenderers(
                                    Util.createHandlerForCurrentOrMainLooper(),
                                    object : VideoRendererEventListener {},
                                    object : AudioRendererEventListener {},
                                    {},
                                    {}
                                )
                                Array<RendererCapabilities>(renderers.size) { renderers[it].capabilities }
                            } else {
                                arrayOf<RendererCapabilities>()
                            }
                            DownloadHelper(format, mediaSource, selectionParameters, rendererCapabilities)
                        }
                        is PlaybackSource.Subtitle -> {
                            // Subtitles get a single subtitle-capable renderer and a sample media
                            // source built from a subtitle configuration, so the helper can
                            // prepare them like a track.
                            val format = MediaItem.Builder()
                                .setMediaId("$index-${source.language}")
                                .setMimeType(source.format.mimeType())
                                .setUri(Uri.parse(source.url))
                                .build()

                            val rendererCapabilities = SubtitleRendererCapabilities()
                            val subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(source.url))
                                .setMimeType(source.format.mimeType())
                                .setLanguage(source.language)
                                .build()
                            // Unlike streams, subtitles require the configured data source factory
                            // to be non-null.
                            val dataSourceFactory = offlineManager.configuration.dataSourceFactory!!
                            val mediaSource = SubtitleSampleMediaSource(
                                subtitle,
                                dataSourceFactory,
                                DefaultLoadErrorHandlingPolicy()
                            )
                            val drmSessionManagers = arrayOf<RendererCapabilities>(rendererCapabilities)
                            DownloadHelper(
                                format,
                                mediaSource,
                                DownloadHelper.getDefaultTrackSelectorParameters(offlineManager.context),
                                drmSessionManagers
                            )
                        }
                        is PlaybackSource.Other -> throw IllegalArgumentException()
                    }
                    return DownloadItem(httpUri, downloadHelper)
                }

                // Built eagerly in source order, so item indexes match source indexes.
                val mediaItems = loadData.sources.mapIndexed(createMediaItem)

                var prepareError: Exception? = null
                // Every helper counts the latch down once, on success or on error, so await
                // returns only after all of them have reported. If several fail, the last error
                // stored is the one kept.
                val prepareHelpers: (WaitLatch) -> Unit = { latch ->
                    mediaItems.forEach { item ->
                        item.helper.prepare(object : DownloadHelper.Callback {
                            override fun onPrepared(helper: DownloadHelper) {
                                latch.countDown()
                            }

                            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                                prepareError = e
                                latch.countDown()
                            }
                        })
                    }
                }
                // Sized to the number of items, which is at least one because a Stream source is
                // required.
                val latch = WaitLatch(mediaItems.size)
                prepareHelpers(latch)
                latch.await()
                val error = prepareError
                // Any prepare error fails the whole request before DRM work begins.
                if (error != null) {
                    MainThread.post { cb.resumeWithException(error) }
                    return
                }

                val drmData = loadData.drmData
                var channels: List<Any>? = null
                // Null when there is no DRM data or no license was collected, since minByOrNull on
                // an empty list gives null.
                val drmLicense = if (drmData != null) {
                    // Only Widevine is supported; other schemes fail with
                    // UnsupportedOperationException.
                    if (drmData.scheme != MediaProvider.DrmData.Scheme.WIDEVINE) {
                        MainThread.post { cb.resumeWithException(UnsupportedOperationException()) }
                        return
                    }

                    val drmLicenseList = mutableListOf<DrmLicense>()
                    var dashMetadata: DashMetadata? = null
                    // Uses the metadata of the first DASH stream that loads, kept as a fallback
                    // source of DRM schemes.
                    for (input in loadData.sources) {
                        if (input !is PlaybackSource.Stream || input.type != StreamType.DASH) {
                            continue
                        }
                        val metadata = DashMetadataLoader.load(offlineManager.context, input.url)
                        if (metadata != null) {
                            dashMetadata = metadata
                            break
                        }
                    }
                    // A plain object used only as the monitor that the license callback notifies.
                    val channelList = Any()
                    // Passed to acquireLicense. When called, it stores the schemes, falling back
                    // to the DASH metadata if the list is null, and wakes the thread waiting
                    // below.
                    val newMediaDrmCallback: (List<Any>?) -> Unit = { schemes ->
                        channels = schemes ?: dashMetadata?.let { DashDrmSchemes.from(it, emptyList()) }
                        synchronized(channelList) {
                            (channelList as Object).notifyAll()
                        }
                    }

                    // Only the first item whose prepared manifest is DASH is used for the license,
                    // and the break stops after that one attempt, so at most one license is
                    // collected.
                    for (item in mediaItems) {
                        val manifest = item.helper.manifest as? DashManifest ?: continue
                        // Any exception from requesting the license resumes the continuation with
                        // that exception and ends the work.
                        try {
                            val licenseManager = offlineManager.configuration.licenseManager
                            drmLicenseList.add(
                                licenseManager.acquireLicense(
                                    drmData,
                                    newMediaDrmCallback,
                                    LicenseRequest(manifest, licenseManager, drmData)
                                ) as DrmLicense
                            )
                        } catch (e: Exception) {
                            MainThread.post { cb.resumeWithException(e) }
                            return
                        }
                        break
                    }
                    // Waits at most 5,000 ms for the callback, and runCatching swallows an
                    // interrupt or any other wait failure so the code moves on.
                    if (channels == null) {
                        synchronized(channelList) {
                            runCatching {
                                (channelList as Object).wait(5_000L)
                            }
                        }
                    }
                    // If the callback never delivered schemes, they come from the DASH metadata,
                    // or stay null when no metadata loaded.
                    if (channels == null) {
                        val metadata = dashMetadata
                        channels = metadata?.let { DashDrmSchemes.from(it, emptyList()) }
                    }
                    // Picks the license with the earliest expiration; licenses without one come first.
                    drmLicenseList.minByOrNull { license ->
                        (license.getState(offlineManager.context) as? LicenseState.Valid)?.expirationDate?.time
                            ?: Long.MIN_VALUE
                    }
                } else {
                    null
                }

                val list = channels
                // The requested resolution is optional and stays null when no download options are
                // set.
                val r3 = loadData.downloadOptions?.resolution
                val l10 = DownloadRequest(provider, drmLicense, mediaItems, list, r3)
                // A request with neither tracks nor subtitles is rejected with
                // IllegalStateException instead of being resumed.
                if (l10.tracks.isEmpty() && l10.subtitles.isEmpty()) {
                    MainThread.post { cb.resumeWithException(IllegalStateException()) }
                } else {
                    MainThread.post { cb.resume(l10) }
                }
            }
        } else if (loadData is MediaProvider.MediaLoadResult.Failure) {
            // A load failure passes the provider's own error to the continuation.
            MainThread.post { cb.resumeWithException(loadData.error) }
        }
    }
}
