package app.core

import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.OttPlayerFragment

class AnalyticsCollectorListener(val playerPresenter: PlaybackController) :
    CallbackCollection.ChangeCallback<AnalyticsCollector> {

    override fun onAdded(collector: AnalyticsCollector) {
        // A collector cannot be added while no fragment is attached; this throws instead.
        val fragment: OttPlayerFragment = playerPresenter.fragment ?: error("Fragment is null")
        for (listener in playerPresenter.onPlayerEventListeners) {
            listener.onPlayerEvent(
                fragment,
                PlayerEventListener.PlayerEvent.ANALYTICS_COLLECTORS_CHANGED,
            )
        }

        // Listeners hear of the change before the collector is attached to the fragment.
        collector.attach(fragment)
    }

    override fun onRemoved(collector: AnalyticsCollector) {
        // Removal tolerates a missing fragment: listeners are skipped, but reset and release still
        // run on the collector.
        val fragment = playerPresenter.fragment
        if (fragment != null) {
            for (listener in playerPresenter.onPlayerEventListeners) {
                listener.onPlayerEvent(
                    fragment,
                    PlayerEventListener.PlayerEvent.ANALYTICS_COLLECTORS_CHANGED,
                )
            }
        }

        collector.reset()
        collector.release()
    }
}
