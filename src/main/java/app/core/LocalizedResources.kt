package app.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Resources read in a given locale, whatever the device's language, so plurals are chosen by that
 * locale's rules. DEFAULT is the device's current default locale.
 */
object LocalizedResources {
    val DEFAULT: Locale
        get() = Locale.getDefault()

    fun get(context: Context, locale: Locale): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }

    /** The locale the show detail reads its plurals in: the default one. */
    val locale: Locale
        get() = DEFAULT

    fun localizedResources(context: Context, locale: Locale): Resources = get(context, locale)
}
