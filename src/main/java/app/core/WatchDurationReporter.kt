package app.core

import com.evnorix.ottplayer.utils.WatchDurationCounter

/** What the watch duration counter reports each new watched duration to. */
typealias WatchDurationReporter = WatchDurationCounter.DurationCallback
