package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

/** Keeps the current-programme flow running; the values are shown from the full data instead: the first commit's NoOpEmitter. */
internal val LiveBroadcastNoOpCollector get() = NoOpEmitter
