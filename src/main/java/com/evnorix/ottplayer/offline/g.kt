package com.evnorix.ottplayer.offline

import android.net.Uri
import androidx.media3.common.StreamKey
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DownloadRequest

/** The download tracker under the short name the app's store manager (LocalStoreManager) imports. */
typealias g = DownloadTracker

/** The offline store under the short name the thumbnail writer imports. */
typealias a = OfflineStore

/** A download request's media URI (what a stream's URL is matched against). */
val DownloadRequest.d: Uri get() = uri

/** A download request's media URI as text (a version-2 stored request is rebuilt from it). */
val DownloadRequest.e: String get() = uri.toString()

/** The stream index under its earlier name. */
val StreamKey.trackIndex: Int get() = streamIndex

/** Sets the request's MIME type from its URI (DASH, HLS; none for a plain file), as version-2 requests kept only a type. */
fun DownloadRequest.Builder.b(uri: Uri): DownloadRequest.Builder =
    setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri)))

/** Whether the thumbnail cache has its thumbnails' positions (the save task reads it as a property). */
val app.core.BitmapCache.isReady: Boolean get() = isReady()
