package app.core

import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadHelper

/**
 * One source of a download being prepared: its uri and the media3 helper that selects its tracks.
 */
data class DownloadItem(val uri: Uri, val helper: DownloadHelper)
