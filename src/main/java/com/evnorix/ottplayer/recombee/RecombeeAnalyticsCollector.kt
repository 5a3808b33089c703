package com.evnorix.ottplayer.recombee

import android.os.Parcel
import android.view.View
import app.core.MediaPlayerApi
import app.core.RecombeeRepositoryImpl
import app.core.RecordViewPortionAction
import app.core.StripRemoteSource
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.HttpException

/**
 * The player's Recombee collector: each tracked view takes the provider's Recombee properties (getProperties, by
 * default createProperties), and when the view ends (reset or release) the part of it watched goes to Recombee as a
 * view portion of the item for the user. Whatever fails there goes to onError.
 */
abstract class RecombeeAnalyticsCollector() : AnalyticsCollector, KoinComponent {

    /** What Recombee is told with a view: the item, the user, and the recommendation it came from. */
    class Properties(val itemId: String, val userId: String, val recommId: String?)

    var fragment: OttPlayerFragment? = null

    /** The view being tracked, until it is reported. */
    var properties: Properties? = null

    /** The part of the last reported view that was watched (0..1). */
    var reportedPortion: Float? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    abstract fun createProperties(provider: MediaProvider): Properties

    open fun getProperties(provider: MediaProvider): Properties = createProperties(provider)

    abstract fun onError(e: Exception)

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
    }

    override fun trackView(player: MediaPlayerApi, containerView: View, isFullscreen: Boolean) {
        val provider = fragment?.mediaProvider ?: return
        properties = getProperties(provider)
    }

    override fun reset() {
        report()
        fragment = null
    }

    override fun release() {
        report()
    }

    /** Sends the tracked view's watched part (position over duration) as a view portion, once. */
    private fun report() {
        val view = properties ?: return
        properties = null
        val duration = fragment?.contentDuration ?: 0L
        val position = fragment?.contentPosition ?: 0L
        val portion = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
        reportedPortion = portion
        scope.launch {
            try {
                val source = get<StripRemoteSource>() as RecombeeRepositoryImpl
                // The action's arguments in its order: percent, the user (sent as userId), the item, cascadeCreate, recommId.
                val response = RecordViewPortionAction(source, (portion * 100).toInt(), view.userId, view.itemId.toInt(), true, view.recommId.orEmpty())()
                if (!response.isSuccessful) throw HttpException(response)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
