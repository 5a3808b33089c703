package app.core

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import com.evnorix.ottplayer.MediaProvider

/** DRM session managers for the offline licences: the licence from the DRM data's URL over the given HTTP client. */
object DrmSessions {
    /** Extra headers for the licence requests. */
    class Options(val keyRequestProperties: Map<String, String> = emptyMap())

    fun create(data: MediaProvider.DrmData, client: DataSource.Factory, options: Options?): DefaultDrmSessionManager {
        val uuid = when (data.scheme) {
            MediaProvider.DrmData.Scheme.WIDEVINE -> C.WIDEVINE_UUID
            MediaProvider.DrmData.Scheme.PLAYREADY -> C.PLAYREADY_UUID
            MediaProvider.DrmData.Scheme.CLEARKEY -> C.CLEARKEY_UUID
        }
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw UnsupportedSchemeException("DRM scheme ${data.scheme} is not supported")
        }
        val callback = HttpMediaDrmCallback(BackendHosts.rewrite(data.licenseUrl), client)
        data.token?.let { callback.setKeyRequestProperty("Authorization", "Bearer $it") }
        options?.keyRequestProperties?.forEach { (name, value) -> callback.setKeyRequestProperty(name, value) }
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
    }
}

/** The offline store's DRM session runner. */
typealias CustomDownloadMonitor = DrmSessionRunner

/** A DRM failure: 1 the licence request failed, 2 the DRM could not be set up, 3 the session failed; responseBody is the licence server's answer, when known. */
class DrmException(val code: Int, val responseBody: String? = null) : Exception("DRM error $code")
