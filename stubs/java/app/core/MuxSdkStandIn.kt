// Stands in for the Mux Data SDK (com.mux.stats.sdk: MuxDataSdk, MuxStats, CustomerData, CustomOptions,
// the core's player registry and events, MuxNetwork), which no registry serves. The app keeps minified
// copies of some of its classes in app.core (VideoPlayerView, PlayerViewHolder, MuxOrientationListener,
// CollectorFactory, DeviceProvider); this is the rest, with the members those copies and MuxCollector call.
// A session registers a core player under its player id; the events sent to it are recorded in its
// `events`, and the beacons its network would send go nowhere.
package app.core

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/** Mux's CustomerData: the customer's player data, sent with every event. */
class CustomData {
    val query = MetadataRecord()
}

/** Mux's CustomerData as the session takes it: the customer's player and video data, and the screen size. */
class PlayerConfig(val customer: CustomData, val video: core.VideoData) {
    var width: Int = 0
    var height: Int = 0
}

/** Mux's CustomOptions. */
class PlaybackOptions

/** What the session's lazy observer is built from: its core player and the events it records. */
interface PlayerEventContext<out P> {
    val collector: MuxCorePlayer
    val eventBus: List<HeartbeatTaskImpl>
}

/** Mux's player-to-buffering observer, built from a session's core player and events. */
class PlayerToBufferingObserver(val collector: MuxCorePlayer, val eventBus: List<HeartbeatTaskImpl>)

/** Mux's INetworkRequest: where a core player's beacons go. */
interface DeviceSource {
    fun send(event: HeartbeatTaskImpl)
}

/** Mux's MuxNetwork over the device: the beacons go nowhere. */
class DeviceSourceImpl(val device: DeviceInfo, val scope: CoroutineScope) : DeviceSource {
    override fun send(event: HeartbeatTaskImpl) {
    }
}

/** Mux's view data: the values an event carries. */
class BaseTile {
    val data = MetadataRecord()
}

/** A Mux playback event of a [type] for a player's data, with its view data as [payload]. */
class HeartbeatTaskImpl(val playerData: MetadataRecord, val type: Int) {
    var payload: BaseTile? = null

    companion object {
        const val ORIENTATION_CHANGE = 0
        const val PRESENTATION_CHANGE = 1
        const val PLAY = 2
        const val PAUSE = 3
        const val ENDED = 4
    }
}

/** Mux's CorePlayer: one per session, it records the events sent to it and hands them to the network. */
class MuxCorePlayer(val playerId: String, val playerData: MetadataRecord, private val network: DeviceSource?) {
    val events = ArrayList<HeartbeatTaskImpl>()

    fun send(event: HeartbeatTaskImpl) {
        events.add(event)
        network?.send(event)
    }

    /** The when-table of the orientation listener: index = orientation ordinal; 1 portrait, 2 landscape, 0 other. */
    object OrientationCases {
        @JvmField
        val table = intArrayOf(0, 1, 2)
    }
}

/** Mux's MuxCore registry: the live sessions' core players by player id. */
object CollectorRegistry {
    @JvmField
    val registry = HashMap<String, MuxCorePlayer>()
}

/**
 * Mux's MuxDataSdk: a tracking session over a player and its view. It registers a core player under a new
 * player id, binds the player binding to the player and the view to the view holder; release() undoes both.
 */
open class BasePlayerView<P : Player, V : View>(
    context: Context,
    val envKey: String,
    val player: P,
    playerView: V,
    val config: PlayerConfig,
    errorViewFactory: ErrorViewFactory,
    private val binding: PlayerEventListener2?,
    val options: PlaybackOptions,
    val logLevel: LogLevel,
    deviceProvider: Function1<DeviceInfo, DeviceSource?>
) : PlayerEventContext<P> {

    val stats = Stats(UUID.randomUUID().toString())
    val viewHolder: PlayerViewHolder<View> = errorViewFactory.create(playerView)
    final override val collector: MuxCorePlayer
    final override val eventBus: List<HeartbeatTaskImpl> get() = collector.events

    init {
        val playerData = MetadataRecord()
        config.customer.query.keys().forEach { playerData.put(config.customer.query.opt(it), it) }
        config.video.query.keys().forEach { playerData.put(config.video.query.opt(it), it) }
        playerData.put(envKey, "ake")
        collector = MuxCorePlayer(stats.playerId, playerData, deviceProvider.invoke(DeviceInfo(context)))
        CollectorRegistry.registry[stats.playerId] = collector
        binding?.bind(player, collector)
    }

    fun release() {
        binding?.unbind(player)
        CollectorRegistry.registry.remove(stats.playerId)
    }

    /** Mux's MuxStats as the session holds it: its player id. */
    class Stats(val playerId: String)

    /** Mux's log level. */
    enum class LogLevel { DEBUG }

    /** Mux's defaults for a session; DefaultUiDelegateFunction is the reference to its defaultUiDelegate. */
    object Defaults

    /** Mux's UI delegate factory: the holder of the player view, its size and screen density. */
    class ErrorViewFactory(private val context: Context) {
        fun create(view: View): PlayerViewHolder<View> = object : PlayerViewHolder<View>(view) {
            override fun getViewSize() = android.graphics.Point(view.width, view.height)
            override fun getAspectRatio() = context.resources.displayMetrics.density
        }
    }
}

/** Mux's player binding: it listens to the player and sends play, pause and end events to the core player. */
class PlayerEventListener2 {
    private var listener: Player.Listener? = null

    fun bind(player: Player, core: MuxCorePlayer) {
        val l = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                core.send(HeartbeatTaskImpl(core.playerData, if (isPlaying) HeartbeatTaskImpl.PLAY else HeartbeatTaskImpl.PAUSE))
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) core.send(HeartbeatTaskImpl(core.playerData, HeartbeatTaskImpl.ENDED))
            }
        }
        listener = l
        player.addListener(l)
    }

    fun unbind(player: Player) {
        listener?.let { player.removeListener(it) }
        listener = null
    }
}
