/*
 * Turns a media's list of stream sources into one media3 MediaSource for the player. The object
 * keeps the application context that defaultDataSourceFactory stores, so that method must have run
 * at least once before create, which otherwise throws. create filters the streams and converts
 * each with toPlayerSource. It builds a DASH, HLS or progressive source for each general stream
 * and a single-sample source for each subtitle, and merges them when there is more than one. When
 * DRM data is given, one session manager from drmSessionManager serves every general source, and
 * its key status changes reach the optional listener.
 */
package app.core

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.model.IndexedStreamKey

/**
 * Builds the media source the player plays from a media's streams: each general stream by its
 * format (DASH, HLS, MP4), subtitles as side-loaded samples, all merged into one; protected
 * streams open through the licence server of the DRM data.
 */
object MediaSourceFactory {
    /**
     * Written only by defaultDataSourceFactory and read by create; null until the first call.
     */
    private var appContext: Context? = null

    /** The default data source: HTTP for stream URLs (through the backend host setting), files and assets. */
    fun defaultDataSourceFactory(context: Context): DataSource.Factory {
        appContext = context.applicationContext
        return DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )
    }

    /**
     * A given dataSourceFactory picks the data source for each stream; without one, each stream
     * gets a new default factory. Streams the filter rejects add nothing, and if no source is left
     * the call throws IllegalStateException.
     */
    fun create(
        dataSourceFactory: ((StreamSource) -> DataSource.Factory)?,
        streams: List<StreamSource>,
        streamFilter: ((StreamSource) -> Boolean)?,
        drmData: MediaProvider.DrmData?,
        streamKeys: List<IndexedStreamKey>? = null,
        keyStatusListener: MediaSourceEvents.Listener? = null,
    ): MediaSource {
        val context = appContext ?: throw IllegalStateException("No context for the media source")
        val drmSessionManager = drmData?.let { drmSessionManager(it, keyStatusListener) }
        val sources = ArrayList<MediaSource>()
        for (stream in streams) {
            if (streamFilter != null && !streamFilter(stream)) continue
            val factory = dataSourceFactory?.invoke(stream) ?: defaultDataSourceFactory(context)
            // The converted stream shadows the loop variable; kinds other than general and
            // subtitles add no source.
            when (val stream = stream.toPlayerSource()) {
                is StreamSource.GeneralSource -> {
                    // Every general source gets the same stream keys; null keys become an empty
                    // list.
                    val keys = streamKeys?.map { StreamKey(it.periodIndex, it.groupIndex, it.trackIndex) }.orEmpty()
                    val item = MediaItem.Builder()
                        .setUri(BackendHosts.rewrite(stream.url))
                        .setStreamKeys(keys)
                        .setMimeType(
                            when (stream.format) {
                                StreamFormat.DASH -> MimeTypes.APPLICATION_MPD
                                StreamFormat.HLS -> MimeTypes.APPLICATION_M3U8
                                StreamFormat.MP4 -> MimeTypes.VIDEO_MP4
                            }
                        )
                        .build()
                    // This when follows the same formats as the MIME type when above, so a new
                    // StreamFormat must be added to both.
                    val sourceFactory: MediaSource.Factory = when (stream.format) {
                        StreamFormat.DASH -> DashMediaSource.Factory(factory)
                        StreamFormat.HLS -> HlsMediaSource.Factory(factory)
                        StreamFormat.MP4 -> ProgressiveMediaSource.Factory(factory)
                    }
                    // Subtitle sources are built without the session manager, so only general
                    // streams go through DRM.
                    drmSessionManager?.let { manager -> sourceFactory.setDrmSessionManagerProvider { manager } }
                    sources.add(sourceFactory.createMediaSource(item))
                }
                is StreamSource.SubtitlesSource -> {
                    // Selection flags of 0 mark the subtitle as neither default nor forced.
                    val subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(BackendHosts.rewrite(stream.url)))
                        .setMimeType(stream.format.mimeType)
                        .setLanguage(stream.language)
                        .setSelectionFlags(0)
                        .build()
                    sources.add(SingleSampleMediaSource.Factory(factory).createMediaSource(subtitle, C.TIME_UNSET))
                }
                else -> {}
            }
        }
        if (sources.isEmpty()) {
            throw IllegalStateException("No stream to play")
        }
        // Example: one DASH stream and two subtitle streams give a MergingMediaSource of three
        // sources, while a lone stream is returned unwrapped.
        return if (sources.size == 1) sources[0] else MergingMediaSource(*sources.toTypedArray())
    }

    /**
     * The licence comes from the DRM data's licence URL, with its token as a bearer header.
     * A scheme the device cannot open throws UnsupportedSchemeException.
     */
    private fun drmSessionManager(
        drmData: MediaProvider.DrmData,
        keyStatusListener: MediaSourceEvents.Listener?
    ): DrmSessionManager {
        val uuid = when (drmData.scheme) {
            MediaProvider.DrmData.Scheme.WIDEVINE -> C.WIDEVINE_UUID
            MediaProvider.DrmData.Scheme.PLAYREADY -> C.PLAYREADY_UUID
            MediaProvider.DrmData.Scheme.CLEARKEY -> C.CLEARKEY_UUID
        }
        // The check runs before the licence callback is built, so an unsupported scheme fails
        // inside create with UnsupportedSchemeException.
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw UnsupportedSchemeException("DRM scheme ${drmData.scheme} is not supported")
        }
        val callback = HttpMediaDrmCallback(BackendHosts.rewrite(drmData.licenseUrl), DefaultHttpDataSource.Factory())
        // Without a token, the key requests carry no Authorization header.
        drmData.token?.let { callback.setKeyRequestProperty("Authorization", "Bearer $it") }
        // Each media drm the manager creates reports key status changes to the listener as a new
        // list of key id and status code pairs; with no listener the changes are dropped.
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid) { id ->
                FrameworkMediaDrm.newInstance(id).also { drm ->
                    drm.setOnKeyStatusChangeListener { _, _, keys, _ ->
                        keyStatusListener?.onLoaded(ArrayList(keys.map { DrmKeys.KeySet.Key(it.keyId, it.statusCode) }))
                    }
                }
            }
            .build(callback)
    }
}
