/*
 * Each invocation builds a new PlayerToBufferingObserver from the event context's collector and
 * event bus.
 */
package app.core

import androidx.media3.common.Player
import app.core.PlayerToBufferingObserver as CommonUtils

class CollectorFactory(
    val eventContext: PlayerEventContext<Player>,
) : Function0<CommonUtils> {
    override fun invoke(): CommonUtils {
        return CommonUtils(eventContext.collector, eventContext.eventBus)
    }
}
