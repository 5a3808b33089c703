package app.core

import com.evnorix.ottplayer.OttPlayerFragment

fun interface PlayerEventListener {

    /**
     * Notifies about an [OttPlayerFragment] event.
     *
     * @param player            The player the event belongs to.
     * @param eventIdentifier   An event identifier enum.
     */
    fun onPlayerEvent(player: OttPlayerFragment, eventIdentifier: PlayerEvent)

    /** Notifies about an event that carries no data (PersonPositions hands it to each listener). */
    fun onEvent() {}

    /** The event data PersonPositions is made from; it keeps none of it. */
    class EventInfo

    /**
     * Ordinals follow declaration order, so add new constants at the end to keep the ordinals of
     * existing ones unchanged.
     */
    enum class PlayerEvent {
        MEDIA_PROVIDER_LOADED,
        MEDIA_PROVIDER_CHANGED,
        MEDIA_CONTROLLER_CHANGED,
        ANALYTICS_COLLECTORS_CHANGED,
        START_CASTING_MEDIA,
        STOP_CASTING_MEDIA,
        LIVE_RESTART,
        BACK_TO_LIVE,
        END_CREDITS_STARTED
    }
}
