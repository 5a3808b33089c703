package app.core

/** Colour lookups by resource id for the current theme: AndroidX's ContextCompat (getColor(context, id)). */
typealias ColorCompat = androidx.core.content.ContextCompat
