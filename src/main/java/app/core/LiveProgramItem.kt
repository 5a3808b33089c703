package app.core

import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.StripType
import java.time.ZonedDateTime

/** A programme on a live channel (epg.program.current), times in the device's zone. */
data class LiveProgramItem(
    val vdmId: String?,
    val playId: String?,
    val drupalId: Int?,
    val title: String,
    val programStartTime: ZonedDateTime?,
    val programEndTime: ZonedDateTime?,
    val description: String?,
    val isPlayable: Boolean,
    val isVideoAvailable: Boolean,
    val type: StripType?,
    val simulcast: Boolean,
    val liveRestart: Boolean,
    val parent: LiveProgramParent,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val countries: List<String>,
    val genres: List<String>,
    val year: Int?,
    val duration: Int?,
    val flags: List<Flag>,
    val images: Image?,
    val slug: String?,
    val affiliation: String?,
    val originalEpisodeTitle: String? = null,
)
