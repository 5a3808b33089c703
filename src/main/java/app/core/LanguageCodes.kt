package app.core

import java.util.Locale
import java.util.MissingResourceException

/** Language codes of tracks (two or three letters, e.g. "cs" or "ces") as locales, to compare them. */
object LanguageCodes {
    @JvmStatic
    fun toLocale(code: String?): Locale? = code?.takeIf { it.isNotBlank() }?.let { Locale(it) }
}

/** The three-letter language code of the locale, or null when there is none for it. */
val Locale.isO3Language: String?
    get() = try {
        getISO3Language()
    } catch (e: MissingResourceException) {
        null
    }
