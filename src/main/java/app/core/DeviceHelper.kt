/*
 * Creates player media sources with one data-source factory, built from the context when the
 * helper is constructed and shared by every source it creates.
 */
package app.core

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.model.IndexedStreamKey

/** The player view's media-source builder, over the device's data sources and DRM. */
class DeviceHelper(val context: Context) {
    val dataSourceFactory: DataSource.Factory = MediaSourceFactory.defaultDataSourceFactory(context)

    /**
     * Hands MediaSourceFactory a lambda that returns that stored factory; in the factory's
     * argument order, DRM data comes before the stream keys.
     */
    fun createMediaSource(
        streams: List<StreamSource>,
        streamFilter: ((StreamSource) -> Boolean)?,
        streamKeys: List<IndexedStreamKey>?,
        drmData: MediaProvider.DrmData?,
        callback: MediaSourceEvents.Listener?,
    ): MediaSource = MediaSourceFactory.create({ dataSourceFactory }, streams, streamFilter, drmData, streamKeys, callback)
}
