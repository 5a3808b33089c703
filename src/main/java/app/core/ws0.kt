package app.core

import android.content.Context
import coil.Coil

/** Minified name of Coil's app-wide loader holder: m(context) is the loader the whole app shares. */
object ws0 {
    @JvmStatic
    fun m(context: Context): nb3 = nb3(Coil.imageLoader(context))
}
