/*
 * Builds the localized subtitle and title strings for strips and content details. getStripSubtitle
 * (for StripItem) and getSeriesSubtitle (for IContentDetail) follow the same path. They branch on
 * the item type, then, for episodes, on episodeDisplayType, and fill string or plural resources
 * from the additionals. Missing data usually ends in an empty string, often through a return
 * inside an elvis. episodeTitle and secondLine just delegate to getStripDisplayName and
 * getStripSubtitle.
 */
package app.core

import android.content.Context

import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType

import java.time.format.DateTimeFormatter

import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Formatter for strip text elements (subtitles, display names, episode titles)
 * Handles localized text generation for different strip types
 */
object StripTextFormatter {

    /** A list row's title: an episode shows its programme's title. */
    fun episodeTitle(stripItem: StripItem): String = getStripDisplayName(stripItem)

    /** A list row's second line: the tile's subtitle. */
    fun secondLine(stripItem: StripItem, context: Context): String = getStripSubtitle(stripItem, context)
    
    fun getStripSubtitle(stripItem: StripItem, context: Context): String {
        // These resources serve only the plural strings in the series branch; plain strings come
        // straight from context.
        val resources = LocalizedResources.get(context, LocalizedResources.DEFAULT)
        
        return when (stripItem.type) {
            StripType.MOVIE -> {
                // Without an origin, the length is truncated to whole minutes (150 s gives 2). A
                // missing videoLength returns an empty string from the whole function.
                if (stripItem.additionals?.origin.isNullOrEmpty()) {
                    val duration = stripItem.additionals?.videoLength
                        ?.let { it.toDuration(DurationUnit.SECONDS) }
                        ?.let { it.inWholeMinutes }
                        ?: return ""
                    
                    context.getString(StringRes.home_strip_min_param, duration)
                } else {
                    // With an origin, the minutes are rounded up instead: 150 s gives ceil(2.5) =
                    // 3. A missing videoLength counts as 0 and still produces a minutes string.
                    val duration =
                        (stripItem.additionals?.videoLength
                            ?.let { it.toDuration(DurationUnit.SECONDS) }
                            ?.let { it.inWholeSeconds }
                            ?: 0L)
                            .let {
                                Math.ceil(it.toDouble() / TimeUnit.MINUTES.toSeconds(1))
                                    .toInt()
                            }
                            .let {
                                context.getString(StringRes.home_strip_min_param, it)
                            }
                    // Only the first origin entry is shown here, whereas getSeriesSubtitle joins
                    // all of them.
                    val genre = stripItem.additionals?.origin?.firstOrNull() ?: ""
                    
                    context.getString(StringRes.home_strip_two_params, duration, genre)
                }
            }
            StripType.SERIES -> {
                val programShowCount: Int =
                    stripItem.additionals?.programSeriesCount ?: 0
                val programEpisodeCount: Int =
                    stripItem.additionals?.programEpisodeCount ?: 0
                
                // The series count wins only when it is above 1. One series with 12 episodes gives
                // the episode plural for 12, three series give the show plural for 3, and zero of
                // both gives an empty string.
                when {
                    programShowCount > 1 ->
                        resources.getQuantityString(
                            PluralsRes.show_count,
                            programShowCount,
                            programShowCount,
                        )
                    programEpisodeCount > 0 ->
                        resources.getQuantityString(
                            PluralsRes.episode_count,
                            programEpisodeCount,
                            programEpisodeCount,
                        )
                    else -> ""
                }
            }
            StripType.EPISODE -> {
                when (stripItem.additionals?.episodeDisplayType) {
                    // run is inline, so each return inside it leaves getStripSubtitle: a missing
                    // season or episode number yields an empty subtitle rather than a partial one.
                    TitleFormat.EPISODE_NAME, TitleFormat.DEFAULT, TitleFormat.NUMERIC ->
                        context.run {
                            val season =
                                getString(
                                    StringRes.show_number,
                                    stripItem.additionals?.seasonNumber ?: return "",
                                )
                            
                            val episode =
                                getString(
                                    StringRes.episode_number,
                                    stripItem.additionals?.episodeNumber ?: return "",
                                )
                            val text = getString(StringRes.home_strip_two_params2, season, episode)
                            text
                        }
                    
                    // Gives the weekday name and a day.month.year date without leading zeros,
                    // using ofPattern's default locale. A null premiereDateTime returns an empty
                    // string before the second format runs.
                    TitleFormat.PROSTRENO -> {
                        context.getString(
                            StringRes.home_strip_two_params,
                            stripItem.additionals?.premiereDateTime?.format(
                                DateTimeFormatter.ofPattern("EEEE")
                            ) ?: return "",
                            stripItem.additionals?.premiereDateTime?.format(
                                DateTimeFormatter.ofPattern("d.M.yyyy")
                            ),
                        )
                    }
                    
                    TitleFormat.DATE ->
                        stripItem.additionals
                            ?.premiereDateTime
                            ?.format(DateTimeFormatter.ofPattern("d.M.yyyy"))
                            ?: ""

                    // This when is an expression over TitleFormat without an else, so a new
                    // TitleFormat value will not compile until it gets a branch here.
                    null -> ""
                }
            }
            StripType.STATIC -> ""
            else -> ""
        }
    }

    /**
     * Same branching as getStripSubtitle but for content details, with its own movie rules:
     * minutes are always truncated and every origin entry is listed.
     */
    fun getSeriesSubtitle(content: IContentDetail, context: Context): String {
        val resources = LocalizedResources.get(context, LocalizedResources.DEFAULT)
        return when (content.type) {
            StripType.MOVIE -> {
                // A missing videoLength returns an empty subtitle. A null origin returns the
                // minutes string alone, while an empty origin list joins to an empty second part.
                val duration = (content.additionals?.videoLength ?: return "")
                    .let { it.toDuration(DurationUnit.SECONDS) }
                    .let { it.inWholeMinutes }

                context.getString(
                    StringRes.home_strip_two_params,
                    context.getString(StringRes.home_strip_min_param, duration),
                    content.additionals?.origin?.joinToString(", ")
                        ?: return context.getString(StringRes.home_strip_min_param, duration),
                )
            }

            StripType.SERIES -> {
                val programShowCount: Int = content.additionals?.programSeriesCount ?: 0
                val programEpisodeCount: Int = content.additionals?.programEpisodeCount ?: 0

                when {
                    programShowCount > 1 ->
                        resources.getQuantityString(
                            PluralsRes.show_count,
                            programShowCount,
                            programShowCount,
                        )
                    programEpisodeCount > 0 ->
                        resources.getQuantityString(
                            PluralsRes.episode_count,
                            programEpisodeCount,
                            programEpisodeCount,
                        )
                    else -> ""
                }
            }

            StripType.EPISODE -> {
                when (content.additionals?.episodeDisplayType) {
                    // As in getStripSubtitle, a return inside the inline run leaves this function,
                    // so a missing season or episode number gives an empty string.
                    TitleFormat.EPISODE_NAME, TitleFormat.NUMERIC, TitleFormat.DEFAULT ->
                        context.run {
                            val season =
                                getString(
                                    StringRes.show_number,
                                    content.additionals?.seasonNumber ?: return "",
                                )

                            val episode =
                                getString(
                                    StringRes.episode_number,
                                    content.additionals?.episodeNumber ?: return "",
                                )
                            val text = getString(StringRes.home_strip_two_params2, season, episode)

                            text
                        }

                    TitleFormat.DATE -> {
                        content.additionals?.premiereDateTime?.format(
                            DateTimeFormatter.ofPattern("d.M.yyyy")
                        ) ?: ""
                    }

                    TitleFormat.PROSTRENO -> {
                        context.getString(
                            StringRes.home_strip_two_params,
                            content.additionals?.premiereDateTime?.format(
                                DateTimeFormatter.ofPattern("EEEE")
                            ) ?: return "",
                            content.additionals?.premiereDateTime?.format(
                                DateTimeFormatter.ofPattern("d.M.yyyy")
                            ),
                        )
                    }

                    null -> ""
                }
            }

            // A null content type yields an empty string.
            null -> ""
            StripType.STATIC -> ""
            else -> ""
        }
    }
    
    /**
     * Episodes show their programme title, or an empty string when it is missing; every other type
     * shows the item's own title.
     */
    fun getStripDisplayName(stripItem: StripItem): String =
        if (stripItem.type == StripType.EPISODE) {
            stripItem.additionals?.programTitle ?: ""
        } else {
            stripItem.title
        }
    
    fun formatEpisodeTitle(
        context: Context,
        episodeNumber: Int?,
        seasonNumber: Int?,
        originalEpisodeName: String?,
    ): String {
        // Only when both numbers are missing is the title empty; one number alone still reaches
        // the format calls.
        if (episodeNumber == null && seasonNumber == null) return ""
        
        // Season 99 marks special episodes
        if (seasonNumber == null || seasonNumber != 99) {
            // Any season other than 99, or none, takes the season-and-episode format; the original
            // name is added only when ByteEscaper.hasText accepts it.
            return if (ByteEscaper.hasText(originalEpisodeName)) {
                context.getString(
                    StringRes.content_detail_season_episode_original_title,
                    seasonNumber,
                    episodeNumber,
                    originalEpisodeName,
                )
            } else {
                context.getString(
                    StringRes.content_detail_season_episode_title,
                    seasonNumber,
                    episodeNumber,
                )
            }
        } else {
            // For season 99 the season is left out: only the episode number is formatted, plus the
            // original name when present.
            return if (ByteEscaper.hasText(originalEpisodeName)) {
                context.getString(
                    StringRes.content_detail_special_episode_original_title,
                    episodeNumber,
                    originalEpisodeName,
                )
            } else {
                context.getString(StringRes.content_detail_special_episode_title, episodeNumber)
            }
        }
    }
}
