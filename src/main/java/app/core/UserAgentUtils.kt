package app.core

import android.content.Context
import androidx.media3.common.util.Util

/** The User-Agent the player's own HTTP requests send. */
object UserAgentUtils {

    /** "<app label>/<version> (Linux;Android <release>) AndroidXMedia3/<version>", as media3 builds it. */
    @JvmStatic
    fun getUserAgent(context: Context): String =
        Util.getUserAgent(context, context.applicationInfo.loadLabel(context.packageManager).toString())
}
