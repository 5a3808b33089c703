package app.core

import android.content.Context
import cz.obvano.domain.model.StripItem

/** The card title of a strip item ([StripTextFormatter.getStripDisplayName]). */
fun StripItem.getStripDisplayName(): String = StripTextFormatter.getStripDisplayName(this)

/** The card subtitle of a strip item ([StripTextFormatter.getStripSubtitle]). */
fun StripItem.getStripSubtitle(context: Context): String = StripTextFormatter.getStripSubtitle(this, context)
