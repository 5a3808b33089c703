/*
 * Immutable record of one downloaded media item: its ids, display titles, optional bitmap and
 * image URLs, program and episode counts, season and episode numbers, premiere time, video length,
 * origin and the toBeDeletedOnBE flag.
 */
package app.core

import android.graphics.Bitmap

data class DownloadedMediaEntity(
    val playId: String,
    val vdmId: String,
    val drupalId: Int?,
    val type: String,
    val title: String,
    val subtitle: String,
    val toBeDeletedOnBE: Boolean,
    val image: Bitmap?,
    val imageUrlPortrait: String?,
    val imageUrlLandscape: String?,
    val programSeriesCount: Int?,
    val programEpisodeCount: Int?,
    val programSeasonsCount: Int?,
    val episodeDisplayType: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val premiereDateTime: String?,
    val videoLength: Long?,
    val origin: String?,
    val stripTitle: String,
    val programTitle: String?
)
