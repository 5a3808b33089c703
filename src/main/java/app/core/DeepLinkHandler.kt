package app.core

import android.content.Context
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * What the link loaders share: the profile and show sources, the link kept for later and the
 * navigation to a loaded show. The show-link loader (VdmIdForShowCoroutine) takes the handler by
 * this name.
 */
abstract class DeepLinkNavigator(
    val subscriptionRepository: AuthRepository,
    val stripRepository: GetShowBySlugUseCase,
    protected val navigationEvents: NavigationEvents,
    dispatchers: ConfigRepository,
) {
    /** A link kept until it can be loaded: its slug (or id) and the kind of detail it opens. */
    open class BufferedDeepLink(val slug: String, val stripType: StripType)

    var bufferedDeepLink: BufferedDeepLink? = null

    protected val scope = CoroutineScope(SupervisorJob() + dispatchers.io())

    companion object {
        private const val PLAY_SOURCE = "deeplink"

        /** Opens the show detail of the show a link loaded. */
        fun navigate(handler: DeepLinkNavigator, drupalId: Int, contentId: String, stripType: StripType) {
            handler.emit(
                NavigationEvents.Destination.ShowDetail(
                    showId = contentId, cardView = null, stripType = stripType, drupalId = drupalId,
                    playSource = PLAY_SOURCE, playId = null,
                )
            )
        }

        /** Opens the video detail of the content a link loaded. */
        fun navigateToVideo(handler: DeepLinkNavigator, contentId: String, drupalId: Int, stripType: StripType) {
            handler.emit(
                NavigationEvents.Destination.VideoDetail(
                    videoId = contentId, cardView = null, stripType = stripType, drupalId = drupalId,
                    playSource = PLAY_SOURCE, playId = null,
                )
            )
        }
    }

    private fun emit(destination: NavigationEvents.Destination) {
        scope.launch { navigationEvents.emitDestination(destination, null) }
    }
}

/**
 * Opens the detail a link names: a series through its show detail by slug (VdmIdForShowCoroutine), a
 * movie or episode through its video detail (loadVdmIdForVideo). A link that cannot be loaded yet (no
 * profile, or the load failed) stays in bufferedDeepLink; NavigationCollector replays it once the main
 * graph is set.
 */
class DeepLinkHandler(
    val context: Context,
    subscriptionRepository: AuthRepository,
    val preferences: PaymentRepository,
    stripRepository: GetShowBySlugUseCase,
    navigationEvents: NavigationEvents,
    dispatchers: ConfigRepository,
) : DeepLinkNavigator(subscriptionRepository, stripRepository, navigationEvents, dispatchers) {

    class BufferedDeepLink(slug: String, stripType: StripType) : DeepLinkNavigator.BufferedDeepLink(slug, stripType)

    /** Where links write their settings (the testing case). */
    val storage = LinkStorage(context)

    /** A Mine section link ("myList", "history", ...) kept until the Mine tab shows. */
    var pendingSection: String? = null

    /** The Mine tab opened: when the kept link names [section], that section's list opens and the link is used up. */
    fun handlePendingLink(section: String) {
        if (pendingSection != section) return
        pendingSection = null
        val listSection = SectionMapping.sectionsByName[section] ?: return
        scope.launch { navigationEvents.emitDestination(NavigationEvents.Destination.GeneralList(listSection, null), null) }
    }

    fun openDetail(slug: String, stripType: StripType) {
        scope.launch { handleDeepLink(slug, stripType) }
    }

    suspend fun handleDeepLink(slug: String, stripType: StripType) {
        if (stripType == StripType.SERIES) VdmIdForShowCoroutine(this, slug, stripType).run()
        else loadVdmIdForVideo(slug, stripType)
    }

    /** Opens the video detail of the content a link loaded. */
    fun navigate(contentId: String, drupalId: Int, stripType: StripType) =
        navigateToVideo(this, contentId, drupalId, stripType)

    class LinkStorage(context: Context) {
        private val prefs = context.getSharedPreferences("deeplink", Context.MODE_PRIVATE)

        fun putString(key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        fun getString(key: String): String? = prefs.getString(key, null)
    }
}

/** The id the detail is opened by. */
val VideoDetail.contentId: String get() = id

val ShowDetail.contentId: String get() = id
