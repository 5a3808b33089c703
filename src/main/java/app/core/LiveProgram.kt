package app.core

import cz.obvano.domain.model.Flag
import java.time.ZonedDateTime

/**
 * One programme row of the TV guide: its times and episode line, whether it can still be watched
 * or played, its disability flags and the row's own state (reminder set, now running, expanded).
 */
data class LiveProgram(
    val id: String,
    val title: String,
    val startTime: ZonedDateTime?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeTitle: String,
    val description: String?,
    val isAvailable: Boolean,
    val flags: List<Flag>,
    val isPlayable: Boolean,
    val hasReminder: Boolean,
    val isHighlighted: Boolean,
    val isExpanded: Boolean = false,
) : ListItem()
