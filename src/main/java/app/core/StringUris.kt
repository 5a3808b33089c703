package app.core

import android.net.Uri

/** The string as a parsed Uri. */
fun String.toUri(): Uri = Uri.parse(this)
