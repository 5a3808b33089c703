package core

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import app.core.BackendHosts
import com.evnorix.ottplayer.MediaProvider
import java.io.File
import java.io.FileInputStream

// Small parts the stored media provider (com.evnorix.ottplayer.offline.StoredMediaProvider) calls.

/** The performance library's file stream wrapper: the stream is read as it is. */
object InstrumentedFileInputStream {
    object Factory {
        fun create(stream: FileInputStream, file: File): FileInputStream = stream
    }
}

/** The key a download request is matched by: the stream's URI, as the player opens it (BackendHosts). */
fun requestKeyOf(url: String): Uri = Uri.parse(BackendHosts.rewrite(url))

/** The provider among these whose media has this id, if any. */
fun <T : MediaProvider> findById(id: String?, providers: Collection<T>): T? =
    providers.firstOrNull { it.getMediaInfo().id == id }

/** DRM session managers for a media's DRM data (the licence from its URL, the token as a bearer header). */
object DrmSessionManagers {
    fun create(context: Context, drmData: MediaProvider.DrmData, listener: DrmSessionEventListener?): DefaultDrmSessionManager {
        val uuid = when (drmData.scheme) {
            MediaProvider.DrmData.Scheme.WIDEVINE -> C.WIDEVINE_UUID
            MediaProvider.DrmData.Scheme.PLAYREADY -> C.PLAYREADY_UUID
            MediaProvider.DrmData.Scheme.CLEARKEY -> C.CLEARKEY_UUID
        }
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw UnsupportedSchemeException("DRM scheme ${drmData.scheme} is not supported")
        }
        val callback = HttpMediaDrmCallback(BackendHosts.rewrite(drmData.licenseUrl), DefaultHttpDataSource.Factory())
        drmData.token?.let { callback.setKeyRequestProperty("Authorization", "Bearer $it") }
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
    }
}
