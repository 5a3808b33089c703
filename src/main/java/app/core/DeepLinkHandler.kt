package app.core

import android.content.Context
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Opens the detail a link names. A link that arrives before the main graph is shown is kept in
 * bufferedDeepLink; NavigationCollector replays it once the main graph is set.
 */
class DeepLinkHandler(
    val context: Context,
    private val navigationEvents: NavigationEvents,
    dispatchers: ConfigRepository,
) {
    data class BufferedDeepLink(val slug: String, val stripType: StripType)

    /** Where links write their settings (the testing case). */
    val storage = LinkStorage(context)

    var bufferedDeepLink: BufferedDeepLink? = null

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main())

    /** Keeps the link until the main graph is shown. */
    fun openDetail(slug: String, stripType: StripType) {
        bufferedDeepLink = BufferedDeepLink(slug, stripType)
    }

    /** Series open the show detail; movies and episodes the video detail, by slug. */
    fun handleDeepLink(slug: String, stripType: StripType) {
        val destination = when (stripType) {
            StripType.SERIES -> NavigationEvents.Destination.ShowDetail(
                showId = null, cardView = null, stripType = stripType, drupalId = null,
                playSource = "deeplink", playId = null, showSlug = slug,
            )
            else -> NavigationEvents.Destination.VideoDetail(
                videoId = null, cardView = null, stripType = stripType, drupalId = null,
                playSource = "deeplink", playId = null, videoSlug = slug,
            )
        }
        scope.launch { navigationEvents.emitDestination(destination, null) }
    }

    class LinkStorage(context: Context) {
        private val prefs = context.getSharedPreferences("deeplink", Context.MODE_PRIVATE)

        fun putString(key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        fun getString(key: String): String? = prefs.getString(key, null)
    }
}
