/*
 * Maps each player event subtype to a fixed index from 0 to 3: Ad, Position, WatchedDuration, End.
 */
package app.core

import com.evnorix.ottplayer.utils.events.Event

object EventTypeIndexMapper : (Event) -> Int {
    override fun invoke(it: Event): Int =
        when (it) {
            is Event.Ad -> 0
            is Event.Position -> 1
            is Event.WatchedDuration -> 2
            is Event.End -> 3
        }
}
