package app.core

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import cz.obvano.domain.model.IContentDetail

// The detail screens' names for helpers that exist under other names.

/** The detail's second line (season, episode, year, ...), as the strips' formatter writes it for a series. */
fun formatSubtitle(content: IContentDetail, context: Context): String =
    StripTextFormatter.getSeriesSubtitle(content, context)

/** The same, in the receiver form the video detail calls. */
fun IContentDetail.getSeriesSubtitle(context: Context): String =
    StripTextFormatter.getSeriesSubtitle(this, context)

/** Neither null nor empty. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** The video detail's name for [navigateSafely]. */
fun NavController.navigateSafe(input: NavDirections, popToId: Int?) = navigateSafely(input, popToId)
