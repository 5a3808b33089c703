package com.evnorix.ottplayer.offline

import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DownloadRequest

/** Sets the request's MIME type from its URI (DASH, HLS; none for a plain file), as version-2 requests kept only a type. */
fun DownloadRequest.Builder.setMimeTypeFromUri(uri: Uri): DownloadRequest.Builder =
    setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri)))
