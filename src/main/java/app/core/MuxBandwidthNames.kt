package app.core

/** The Mux state collector the player's bandwidth tracker ([PlayerStatsTracker]) reports to. */
typealias EventCollector = com.mux.stats.sdk.muxstats.MuxStateCollector

/** One loaded segment the bandwidth tracker keeps by load id: Mux's BandwidthMetricData. */
typealias PlaybackSegment = com.mux.stats.sdk.core.model.BandwidthMetricData
